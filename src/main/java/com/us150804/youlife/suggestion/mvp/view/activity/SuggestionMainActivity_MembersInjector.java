/*
 * Fills the activity's injected fields from four providers. injectMembers takes one value from
 * each provider on every call. It sets the presenter through BaseActivity_MembersInjector, then
 * sets mList, imgList and mAdapter through the static helpers below, which write the
 * package-visible fields directly. create builds the same object as the constructor and stores the
 * providers unchanged.
 */
package com.us150804.youlife.suggestion.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.suggestion.mvp.presenter.SuggestionMainPresenter;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionMainUploadPicAdapter;

import dagger.MembersInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

public final class SuggestionMainActivity_MembersInjector
    implements MembersInjector<SuggestionMainActivity> {
  private final Provider<SuggestionMainPresenter> mPresenterProvider;

  private final Provider<List<HashMap<String, Object>>> mListProvider;

  private final Provider<ArrayList<String>> imgListProvider;

  private final Provider<SuggestionMainUploadPicAdapter> mAdapterProvider;

  public SuggestionMainActivity_MembersInjector(
      Provider<SuggestionMainPresenter> mPresenterProvider,
      Provider<List<HashMap<String, Object>>> mListProvider,
      Provider<ArrayList<String>> imgListProvider,
      Provider<SuggestionMainUploadPicAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mListProvider = mListProvider;
    this.imgListProvider = imgListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SuggestionMainActivity> create(
      Provider<SuggestionMainPresenter> mPresenterProvider,
      Provider<List<HashMap<String, Object>>> mListProvider,
      Provider<ArrayList<String>> imgListProvider,
      Provider<SuggestionMainUploadPicAdapter> mAdapterProvider) {
    return new SuggestionMainActivity_MembersInjector(
        mPresenterProvider, mListProvider, imgListProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SuggestionMainActivity instance) {
    // The presenter is assigned first, through the base activity's injector, because that field
    // belongs to the base class rather than to this activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMList(instance, mListProvider.get());
    injectImgList(instance, imgListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Each static helper assigns a single field without any provider, so a caller that already holds
   * a value can set that field on its own.
   */
  public static void injectMList(
      SuggestionMainActivity instance, List<HashMap<String, Object>> mList) {
    instance.mList = mList;
  }

  public static void injectImgList(
      SuggestionMainActivity instance, ArrayList<String> imgList) {
    instance.imgList = imgList;
  }

  public static void injectMAdapter(
      SuggestionMainActivity instance, SuggestionMainUploadPicAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
