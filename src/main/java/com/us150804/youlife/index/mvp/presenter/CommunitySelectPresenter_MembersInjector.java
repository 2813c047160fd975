/*
 * Assigns each injected field of CommunitySelectPresenter from its provider. injectMembers
 * resolves each provider once and writes the value directly into the presenter's package-visible
 * field through a static setter. The Factory calls these same setters after constructing the
 * presenter, so both paths share one assignment per field. Because the setters write the fields
 * directly, those fields must stay non-private and in this package.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.us150804.youlife.index.mvp.model.entity.CommunityEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity;
import com.us150804.youlife.index.mvp.view.adapter.CommunityCertifiedAdapter;
import com.us150804.youlife.index.mvp.view.adapter.CommunityIndexAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger 自动生成 Presenter 的 Field 关联类,请勿更改此类
 */
public final class CommunitySelectPresenter_MembersInjector implements MembersInjector<CommunitySelectPresenter> {
  /**
   * Holds one provider for each injected field; model and view are absent because they arrive
   * through the constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<List<CommunityEntity>> mCommunitySearchListProvider;

  private final Provider<List<CommunityListEntity.CommunityList>> mCommunityIndexListProvider;

  private final Provider<CommunityIndexAdapter> mAdapterProvider;

  private final Provider<List<CommunityEntity>> mCertifiedCommunityListProvider;

  private final Provider<CommunityCertifiedAdapter> mCertifiedAdapterProvider;

  /**
   * Order differs from the Factory constructor, which puts model and view first. The two list
   * providers are again told apart only by position.
   */
  public CommunitySelectPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<List<CommunityEntity>> mCommunitySearchListProvider,
      Provider<List<CommunityListEntity.CommunityList>> mCommunityIndexListProvider,
      Provider<CommunityIndexAdapter> mAdapterProvider,
      Provider<List<CommunityEntity>> mCertifiedCommunityListProvider,
      Provider<CommunityCertifiedAdapter> mCertifiedAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.mCommunitySearchListProvider = mCommunitySearchListProvider;
    this.mCommunityIndexListProvider = mCommunityIndexListProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mCertifiedCommunityListProvider = mCertifiedCommunityListProvider;
    this.mCertifiedAdapterProvider = mCertifiedAdapterProvider;
  }

  /**
   * Static builder that keeps the constructor's argument order.
   */
  public static MembersInjector<CommunitySelectPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<List<CommunityEntity>> mCommunitySearchListProvider,
      Provider<List<CommunityListEntity.CommunityList>> mCommunityIndexListProvider,
      Provider<CommunityIndexAdapter> mAdapterProvider,
      Provider<List<CommunityEntity>> mCertifiedCommunityListProvider,
      Provider<CommunityCertifiedAdapter> mCertifiedAdapterProvider) {
    return new CommunitySelectPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        rxPermissionsProvider,
        mCommunitySearchListProvider,
        mCommunityIndexListProvider,
        mAdapterProvider,
        mCertifiedCommunityListProvider,
        mCertifiedAdapterProvider);
  }

  /**
   * Overwrites any current values, so a second call replaces the lists and adapters with whatever
   * the providers return now.
   */
  @Override
  public void injectMembers(CommunitySelectPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    // Order relative to the adapters does not matter here, since each setter only assigns a field.
    injectMCommunitySearchList(instance, mCommunitySearchListProvider.get());
    injectMCommunityIndexList(instance, mCommunityIndexListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    // Second list of the same type, meant for certified communities.
    injectMCertifiedCommunityList(instance, mCertifiedCommunityListProvider.get());
    injectMCertifiedAdapter(instance, mCertifiedAdapterProvider.get());
  }

  /**
   * Each setter is a plain assignment with no null check; a null from a provider leaves the field
   * null.
   */
  public static void injectMErrorHandler(
      CommunitySelectPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      CommunitySelectPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      CommunitySelectPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      CommunitySelectPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectRxPermissions(
      CommunitySelectPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * The list set here is only the starting value, because splitCommunityList later replaces the
   * reference.
   */
  public static void injectMCommunitySearchList(
      CommunitySelectPresenter instance, List<CommunityEntity> mCommunitySearchList) {
    instance.mCommunitySearchList = mCommunitySearchList;
  }

  public static void injectMCommunityIndexList(
      CommunitySelectPresenter instance,
      List<CommunityListEntity.CommunityList> mCommunityIndexList) {
    instance.mCommunityIndexList = mCommunityIndexList;
  }

  public static void injectMAdapter(
      CommunitySelectPresenter instance, CommunityIndexAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMCertifiedCommunityList(
      CommunitySelectPresenter instance, List<CommunityEntity> mCertifiedCommunityList) {
    instance.mCertifiedCommunityList = mCertifiedCommunityList;
  }

  /**
   * Last setter; the presenter hands this adapter the certified list on each successful community
   * response.
   */
  public static void injectMCertifiedAdapter(
      CommunitySelectPresenter instance, CommunityCertifiedAdapter mCertifiedAdapter) {
    instance.mCertifiedAdapter = mCertifiedAdapter;
  }
}
