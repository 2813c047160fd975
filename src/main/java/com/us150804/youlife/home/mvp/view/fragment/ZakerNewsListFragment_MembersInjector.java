/*
 * Fills the fragment's injected fields from three providers. create and the constructor only store
 * the providers, so no object is obtained until injectMembers runs. injectMembers then asks each
 * provider once per call, setting the presenter through the base fragment's injector and then the
 * layout manager and adapter through the static helpers. Those helpers assign the fragment's
 * fields directly from this class, so the fields cannot be private.
 */
package com.us150804.youlife.home.mvp.view.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.us150804.youlife.home.mvp.presenter.ZakerNewsListPresenter;
import com.us150804.youlife.home.mvp.view.adapter.ZakerNewsListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZakerNewsListFragment_MembersInjector implements MembersInjector<ZakerNewsListFragment> {
  private final Provider<ZakerNewsListPresenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<ZakerNewsListAdapter> zakerNewsListAdapterProvider;

  public ZakerNewsListFragment_MembersInjector(
      Provider<ZakerNewsListPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<ZakerNewsListAdapter> zakerNewsListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.zakerNewsListAdapterProvider = zakerNewsListAdapterProvider;
  }

  public static MembersInjector<ZakerNewsListFragment> create(
      Provider<ZakerNewsListPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<ZakerNewsListAdapter> zakerNewsListAdapterProvider) {
    return new ZakerNewsListFragment_MembersInjector(
        mPresenterProvider, layoutManagerProvider, zakerNewsListAdapterProvider);
  }

  @Override
  public void injectMembers(ZakerNewsListFragment instance) {
    // Each get() may return a new or a shared instance, depending on the scopes of the component
    // that built the providers.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectZakerNewsListAdapter(instance, zakerNewsListAdapterProvider.get());
  }

  public static void injectLayoutManager(
      ZakerNewsListFragment instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectZakerNewsListAdapter(
      ZakerNewsListFragment instance,
      ZakerNewsListAdapter zakerNewsListAdapter) {
    instance.zakerNewsListAdapter = zakerNewsListAdapter;
  }
}
