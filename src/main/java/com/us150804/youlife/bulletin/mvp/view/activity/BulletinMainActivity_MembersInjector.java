/*
 * Dagger member injector for BulletinMainActivity. injectMembers asks each of the three providers
 * once, assigns the presenter through the base activity's injector, then sets the layout manager
 * and the adapter. Each assignment is independent of the others.
 */
package com.us150804.youlife.bulletin.mvp.view.activity;

import android.support.v7.widget.RecyclerView;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.bulletin.mvp.presenter.BulletinMainPresenter;
import com.us150804.youlife.bulletin.mvp.view.adapter.BulletinMainAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinMainActivity_MembersInjector
    implements MembersInjector<BulletinMainActivity> {
  private final Provider<BulletinMainPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<BulletinMainAdapter> mAdapterProvider;

  public BulletinMainActivity_MembersInjector(
      Provider<BulletinMainPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<BulletinMainAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<BulletinMainActivity> create(
      Provider<BulletinMainPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<BulletinMainAdapter> mAdapterProvider) {
    return new BulletinMainActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(BulletinMainActivity instance) {
    // The presenter goes through the shared base injector because mPresenter is used here but not
    // declared in this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * These static helpers assign the activity's package-private fields directly, so those fields
   * must stay non-private and in this package for the assignments to compile.
   */
  public static void injectMLayoutManager(
      BulletinMainActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(
      BulletinMainActivity instance, BulletinMainAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
