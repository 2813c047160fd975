/*
 * Builds WaterCardRechargePresenter instances for Dagger's Factory contract from six providers.
 * Two of them feed the presenter's constructor, and the other four fill its fields afterwards
 * through the static setters of WaterCardRechargePresenter_MembersInjector. get() hands off to the
 * static provideInstance, so each call pulls fresh values from every provider and returns a new
 * presenter.
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.watercard.mvp.contract.WaterCardRechargeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WaterCardRechargePresenter_Factory implements Factory<WaterCardRechargePresenter> {
  /**
   * The model and view providers supply the constructor arguments; the other four providers supply
   * fields that are set after construction.
   */
  private final Provider<WaterCardRechargeContract.Model> modelProvider;

  private final Provider<WaterCardRechargeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers. None of them is asked for a value until get() runs.
   */
  public WaterCardRechargePresenter_Factory(
      Provider<WaterCardRechargeContract.Model> modelProvider,
      Provider<WaterCardRechargeContract.View> rootViewProvider,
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
  public WaterCardRechargePresenter get() {
    // Nothing is cached here, so every call yields a separate presenter with its own freshly
    // provided dependencies.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static WaterCardRechargePresenter provideInstance(
      Provider<WaterCardRechargeContract.Model> modelProvider,
      Provider<WaterCardRechargeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor must run first because the four field setters below need an existing
    // instance. The setters run in the same order as in the injector's injectMembers.
    WaterCardRechargePresenter instance = new WaterCardRechargePresenter(modelProvider.get(), rootViewProvider.get());
    WaterCardRechargePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WaterCardRechargePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WaterCardRechargePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WaterCardRechargePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor, so callers can wire the factory
   * without calling new.
   */
  public static WaterCardRechargePresenter_Factory create(
      Provider<WaterCardRechargeContract.Model> modelProvider,
      Provider<WaterCardRechargeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WaterCardRechargePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter from ready values only. Unlike provideInstance, it sets none of the four
   * injected fields, so they stay at their defaults unless the caller injects them.
   */
  public static WaterCardRechargePresenter newWaterCardRechargePresenter(
      WaterCardRechargeContract.Model model, WaterCardRechargeContract.View rootView) {
    return new WaterCardRechargePresenter(model, rootView);
  }
}
