/*
 * Dagger factory for HouseInfoTenantPresenter. provideInstance builds the presenter from the model
 * and view providers and then fills the error handler, application, image loader and app manager
 * through HouseInfoTenantPresenter_MembersInjector's static setters. get forwards the stored
 * providers to it, and nothing is cached, so each call creates a new presenter. create builds the
 * factory for the component, and newHouseInfoTenantPresenter builds a presenter without any field
 * injection.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.HouseInfoTenantContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HouseInfoTenantPresenter_Factory implements Factory<HouseInfoTenantPresenter> {
  /**
   * Providers rather than values, so nothing is resolved before get is called.
   */
  private final Provider<HouseInfoTenantContract.Model> modelProvider;

  private final Provider<HouseInfoTenantContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HouseInfoTenantPresenter_Factory(
      Provider<HouseInfoTenantContract.Model> modelProvider,
      Provider<HouseInfoTenantContract.View> rootViewProvider,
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
  public HouseInfoTenantPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static so it needs only providers; each is queried exactly once per presenter.
   */
  public static HouseInfoTenantPresenter provideInstance(
      Provider<HouseInfoTenantContract.Model> modelProvider,
      Provider<HouseInfoTenantContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction must precede the setters, which write into this instance; without them the
    // presenter's requests would run with a null error handler.
    HouseInfoTenantPresenter instance = new HouseInfoTenantPresenter(modelProvider.get(), rootViewProvider.get());
    HouseInfoTenantPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HouseInfoTenantPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HouseInfoTenantPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HouseInfoTenantPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the six providers; nothing is resolved until get runs.
   */
  public static HouseInfoTenantPresenter_Factory create(
      Provider<HouseInfoTenantContract.Model> modelProvider,
      Provider<HouseInfoTenantContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HouseInfoTenantPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructor arguments only; the four injected fields remain null unless set by the caller.
   */
  public static HouseInfoTenantPresenter newHouseInfoTenantPresenter(
      HouseInfoTenantContract.Model model, HouseInfoTenantContract.View rootView) {
    return new HouseInfoTenantPresenter(model, rootView);
  }
}
