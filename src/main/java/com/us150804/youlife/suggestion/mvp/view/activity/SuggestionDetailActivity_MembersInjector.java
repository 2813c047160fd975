/*
 * Dagger members injector for SuggestionDetailActivity. It keeps one provider each for the
 * presenter, the layout manager and the picture adapter. On each injectMembers call it takes an
 * instance from every provider and writes it into the matching activity field.
 */
package com.us150804.youlife.suggestion.mvp.view.activity;

import android.support.v7.widget.RecyclerView;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.suggestion.mvp.presenter.SuggestionDetailPresenter;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionDetailPicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionDetailActivity_MembersInjector
    implements MembersInjector<SuggestionDetailActivity> {
  private final Provider<SuggestionDetailPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<SuggestionDetailPicAdapter> mAdapterProvider;

  public SuggestionDetailActivity_MembersInjector(
      Provider<SuggestionDetailPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<SuggestionDetailPicAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the same three providers in the
   * same order.
   */
  public static MembersInjector<SuggestionDetailActivity> create(
      Provider<SuggestionDetailPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<SuggestionDetailPicAdapter> mAdapterProvider) {
    return new SuggestionDetailActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SuggestionDetailActivity instance) {
    // The presenter goes through BaseActivity_MembersInjector because mPresenter is inherited from
    // the base activity rather than declared here; the two local fields follow.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * These static setters write package-private fields directly, so they must stay in the
   * activity's package.
   */
  public static void injectMLayoutManager(
      SuggestionDetailActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(
      SuggestionDetailActivity instance, SuggestionDetailPicAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
