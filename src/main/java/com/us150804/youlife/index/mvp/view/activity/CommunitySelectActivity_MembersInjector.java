/*
 * Fills the dependency fields of a CommunitySelectActivity from seven providers that are handed in
 * when the injector is built. The constructor or create stores the providers and fetches nothing
 * yet. Each injectMembers call asks every provider for a value once and writes it into the
 * activity. The presenter is written through BaseActivity_MembersInjector, and the other fields
 * through the static inject methods below, which can also be called on their own. A second
 * injectMembers call asks every provider again, so what the activity gets depends on how each
 * provider is scoped.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.index.mvp.model.entity.CommunityEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity;
import com.us150804.youlife.index.mvp.presenter.CommunitySelectPresenter;
import com.us150804.youlife.index.mvp.view.adapter.CommunityCertifiedAdapter;
import com.us150804.youlife.index.mvp.view.adapter.CommunityIndexAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CommunitySelectActivity_MembersInjector implements MembersInjector<CommunitySelectActivity> {
  private final Provider<CommunitySelectPresenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  /**
   * Has the same type as mCertifiedCommunityListProvider, so swapping these two constructor
   * arguments still compiles but fills the search list and the certified list from each other's
   * source.
   */
  private final Provider<List<CommunityEntity>> mCommunitySearchListProvider;

  private final Provider<List<CommunityListEntity.CommunityList>> mCommunityIndexListProvider;

  private final Provider<CommunityIndexAdapter> mAdapterProvider;

  private final Provider<List<CommunityEntity>> mCertifiedCommunityListProvider;

  private final Provider<CommunityCertifiedAdapter> mCertifiedAdapterProvider;

  public CommunitySelectActivity_MembersInjector(
      Provider<CommunitySelectPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<List<CommunityEntity>> mCommunitySearchListProvider,
      Provider<List<CommunityListEntity.CommunityList>> mCommunityIndexListProvider,
      Provider<CommunityIndexAdapter> mAdapterProvider,
      Provider<List<CommunityEntity>> mCertifiedCommunityListProvider,
      Provider<CommunityCertifiedAdapter> mCertifiedAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mCommunitySearchListProvider = mCommunitySearchListProvider;
    this.mCommunityIndexListProvider = mCommunityIndexListProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mCertifiedCommunityListProvider = mCertifiedCommunityListProvider;
    this.mCertifiedAdapterProvider = mCertifiedAdapterProvider;
  }

  /**
   * Builds a new injector from the given providers, passed in the same order as the constructor
   * takes them; no provider is called until injectMembers runs.
   */
  public static MembersInjector<CommunitySelectActivity> create(
      Provider<CommunitySelectPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<List<CommunityEntity>> mCommunitySearchListProvider,
      Provider<List<CommunityListEntity.CommunityList>> mCommunityIndexListProvider,
      Provider<CommunityIndexAdapter> mAdapterProvider,
      Provider<List<CommunityEntity>> mCertifiedCommunityListProvider,
      Provider<CommunityCertifiedAdapter> mCertifiedAdapterProvider) {
    return new CommunitySelectActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mCommunitySearchListProvider, mCommunityIndexListProvider, mAdapterProvider, mCertifiedCommunityListProvider, mCertifiedAdapterProvider);
  }

  @Override
  public void injectMembers(CommunitySelectActivity instance) {
    // The presenter is set through the base activity's injector, not through a method of this
    // class. Every other field follows in declaration order, and none of these steps reads a field
    // that an earlier step set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMCommunitySearchList(instance, mCommunitySearchListProvider.get());
    injectMCommunityIndexList(instance, mCommunityIndexListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMCertifiedCommunityList(instance, mCertifiedCommunityListProvider.get());
    injectMCertifiedAdapter(instance, mCertifiedAdapterProvider.get());
  }

  /**
   * Each static inject method assigns one field directly, with no null check, so a provider that
   * returns null leaves that field null.
   */
  public static void injectMLayoutManager(CommunitySelectActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMCommunitySearchList(CommunitySelectActivity instance,
      List<CommunityEntity> mCommunitySearchList) {
    instance.mCommunitySearchList = mCommunitySearchList;
  }

  public static void injectMCommunityIndexList(CommunitySelectActivity instance,
      List<CommunityListEntity.CommunityList> mCommunityIndexList) {
    instance.mCommunityIndexList = mCommunityIndexList;
  }

  public static void injectMAdapter(CommunitySelectActivity instance,
      CommunityIndexAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMCertifiedCommunityList(CommunitySelectActivity instance,
      List<CommunityEntity> mCertifiedCommunityList) {
    instance.mCertifiedCommunityList = mCertifiedCommunityList;
  }

  public static void injectMCertifiedAdapter(CommunitySelectActivity instance,
      CommunityCertifiedAdapter mCertifiedAdapter) {
    instance.mCertifiedAdapter = mCertifiedAdapter;
  }
}
