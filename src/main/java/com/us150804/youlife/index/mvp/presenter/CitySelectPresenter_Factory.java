/*
 * Builds CitySelectPresenter instances: nine providers are stored by the constructor or create(),
 * and each get() constructs the presenter from the model and view, then sets seven fields through
 * CitySelectPresenter_MembersInjector. Besides the four framework services, the presenter receives
 * its initial search list, index list and adapter this way, so the adapter it later fills is
 * whichever instance the adapter provider returns at construction time. Nothing is resolved until
 * get() or provideInstance() runs.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.index.mvp.contract.CitySelectContract;
import com.us150804.youlife.index.mvp.model.entity.CityEntity;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;
import com.us150804.youlife.index.mvp.view.adapter.CitySelectAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CitySelectPresenter_Factory implements Factory<CitySelectPresenter> {
  private final Provider<CitySelectContract.Model> modelProvider;

  private final Provider<CitySelectContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the initial flattened city list; the presenter replaces it after its first successful
   * load, so this value only matters before that.
   */
  private final Provider<List<CityEntity>> mCitySearchListProvider;

  private final Provider<List<CityListEntity>> mCityIndexListProvider;

  /**
   * splitCityList writes its sections into whatever adapter this provider returns when the
   * presenter is built.
   */
  private final Provider<CitySelectAdapter> mAdapterProvider;

  public CitySelectPresenter_Factory(
      Provider<CitySelectContract.Model> modelProvider,
      Provider<CitySelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<CityEntity>> mCitySearchListProvider,
      Provider<List<CityListEntity>> mCityIndexListProvider,
      Provider<CitySelectAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCitySearchListProvider = mCitySearchListProvider;
    this.mCityIndexListProvider = mCityIndexListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public CitySelectPresenter get() {
    // Each call constructs a new presenter and queries all nine providers again.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCitySearchListProvider, mCityIndexListProvider, mAdapterProvider);
  }

  public static CitySelectPresenter provideInstance(
      Provider<CitySelectContract.Model> modelProvider,
      Provider<CitySelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<CityEntity>> mCitySearchListProvider,
      Provider<List<CityListEntity>> mCityIndexListProvider,
      Provider<CitySelectAdapter> mAdapterProvider) {
    // Field assignment follows the constructor in a fixed order, framework services first, then
    // the two lists and the adapter; none of these fields is set while the constructor runs.
    CitySelectPresenter instance = new CitySelectPresenter(modelProvider.get(), rootViewProvider.get());
    CitySelectPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CitySelectPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CitySelectPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CitySelectPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CitySelectPresenter_MembersInjector.injectMCitySearchList(instance, mCitySearchListProvider.get());
    CitySelectPresenter_MembersInjector.injectMCityIndexList(instance, mCityIndexListProvider.get());
    CitySelectPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static CitySelectPresenter_Factory create(
      Provider<CitySelectContract.Model> modelProvider,
      Provider<CitySelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<CityEntity>> mCitySearchListProvider,
      Provider<List<CityListEntity>> mCityIndexListProvider,
      Provider<CitySelectAdapter> mAdapterProvider) {
    return new CitySelectPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCitySearchListProvider, mCityIndexListProvider, mAdapterProvider);
  }

  /**
   * Skips every provider, leaving all seven injected fields null until set elsewhere;
   * getCurrentCityEntity then returns an empty string because of its null check on the search
   * list.
   */
  public static CitySelectPresenter newCitySelectPresenter(CitySelectContract.Model model,
      CitySelectContract.View rootView) {
    return new CitySelectPresenter(model, rootView);
  }
}
