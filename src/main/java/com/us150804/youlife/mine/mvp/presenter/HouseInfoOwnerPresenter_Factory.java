/*
 * Dagger factory for HouseInfoOwnerPresenter. get hands the six stored providers to
 * provideInstance, which constructs the presenter from the model and view and then sets its four
 * remaining fields through HouseInfoOwnerPresenter_MembersInjector's static setters. The factory
 * caches nothing, so every get returns a new presenter. create is how the component obtains the
 * factory, and newHouseInfoOwnerPresenter builds a presenter with no field injection.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.HouseInfoOwnerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HouseInfoOwnerPresenter_Factory implements Factory<HouseInfoOwnerPresenter> {
  /**
   * Providers are stored, not values, so each dependency is resolved only when a presenter is
   * built.
   */
  private final Provider<HouseInfoOwnerContract.Model> modelProvider;

  private final Provider<HouseInfoOwnerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HouseInfoOwnerPresenter_Factory(
      Provider<HouseInfoOwnerContract.Model> modelProvider,
      Provider<HouseInfoOwnerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public HouseInfoOwnerPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static so it works with providers alone; each provider is queried once per presenter built.
   */
  public static HouseInfoOwnerPresenter provideInstance(
      Provider<HouseInfoOwnerContract.Model> modelProvider,
      Provider<HouseInfoOwnerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor before setters, since the setters write into this instance; skipping them would
    // leave the error handler null for every request the presenter makes.
    HouseInfoOwnerPresenter instance = new HouseInfoOwnerPresenter(modelProvider.get(), rootViewProvider.get());
    HouseInfoOwnerPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HouseInfoOwnerPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HouseInfoOwnerPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HouseInfoOwnerPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers for later use by get.
   */
  public static HouseInfoOwnerPresenter_Factory create(
      Provider<HouseInfoOwnerContract.Model> modelProvider,
      Provider<HouseInfoOwnerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HouseInfoOwnerPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds from constructor arguments alone; the four injected fields stay null until the caller
   * sets them.
   */
  public static HouseInfoOwnerPresenter newHouseInfoOwnerPresenter(
      HouseInfoOwnerContract.Model model, HouseInfoOwnerContract.View rootView) {
    return new HouseInfoOwnerPresenter(model, rootView);
  }
}
