/*
 * Sets the seven injected fields of CitySelectPresenter: injectMembers reads one value from each
 * stored provider and passes it to the matching static setter, and CitySelectPresenter_Factory
 * calls the same setters right after constructing the presenter. The setters write the presenter's
 * package-visible fields directly, so those fields must stay non-private for this class to
 * compile. Values are assigned exactly as given, with no copying and no null checks.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.index.mvp.model.entity.CityEntity;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;
import com.us150804.youlife.index.mvp.view.adapter.CitySelectAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CitySelectPresenter_MembersInjector implements MembersInjector<CitySelectPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<CityEntity>> mCitySearchListProvider;

  private final Provider<List<CityListEntity>> mCityIndexListProvider;

  private final Provider<CitySelectAdapter> mAdapterProvider;

  public CitySelectPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<CityEntity>> mCitySearchListProvider,
      Provider<List<CityListEntity>> mCityIndexListProvider,
      Provider<CitySelectAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCitySearchListProvider = mCitySearchListProvider;
    this.mCityIndexListProvider = mCityIndexListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CitySelectPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<CityEntity>> mCitySearchListProvider,
      Provider<List<CityListEntity>> mCityIndexListProvider,
      Provider<CitySelectAdapter> mAdapterProvider) {
    return new CitySelectPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCitySearchListProvider, mCityIndexListProvider, mAdapterProvider);
  }

  /**
   * Queries each provider once per call in declaration order; a second call replaces every field,
   * including lists the presenter may already have rebuilt in splitCityList.
   */
  @Override
  public void injectMembers(CitySelectPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMCitySearchList(instance, mCitySearchListProvider.get());
    injectMCityIndexList(instance, mCityIndexListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * The four framework setters come first; the presenter's onDestroy later sets these same fields
   * back to null.
   */
  public static void injectMErrorHandler(CitySelectPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CitySelectPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CitySelectPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CitySelectPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The list is stored by reference, so changes made through either reference are visible to both
   * until splitCityList replaces the field.
   */
  public static void injectMCitySearchList(CitySelectPresenter instance,
      List<CityEntity> mCitySearchList) {
    instance.mCitySearchList = mCitySearchList;
  }

  public static void injectMCityIndexList(CitySelectPresenter instance,
      List<CityListEntity> mCityIndexList) {
    instance.mCityIndexList = mCityIndexList;
  }

  /**
   * splitCityList calls setNewData on this adapter, so whichever instance is set here receives the
   * city sections.
   */
  public static void injectMAdapter(CitySelectPresenter instance, CitySelectAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
