/*
 * Dagger members injector for SuggestionListActivity. It stores providers for the presenter, the
 * layout manager and the list adapter. injectMembers pulls one object from each provider and
 * assigns it to the activity, so each injection uses whatever instance the provider returns at
 * that moment.
 */
package com.us150804.youlife.suggestion.mvp.view.activity;

import android.support.v7.widget.RecyclerView;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.suggestion.mvp.presenter.SuggestionListPresenter;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionListActivity_MembersInjector
    implements MembersInjector<SuggestionListActivity> {
  private final Provider<SuggestionListPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<SuggestionListAdapter> mAdapterProvider;

  public SuggestionListActivity_MembersInjector(
      Provider<SuggestionListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<SuggestionListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers must be given in the order
   * presenter, layout manager, adapter.
   */
  public static MembersInjector<SuggestionListActivity> create(
      Provider<SuggestionListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<SuggestionListAdapter> mAdapterProvider) {
    return new SuggestionListActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SuggestionListActivity instance) {
    // mPresenter lives in the base activity, so BaseActivity_MembersInjector assigns it; the
    // layout manager and adapter fields declared in SuggestionListActivity follow.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only from within the activity's
   * package.
   */
  public static void injectMLayoutManager(
      SuggestionListActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(SuggestionListActivity instance, SuggestionListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
