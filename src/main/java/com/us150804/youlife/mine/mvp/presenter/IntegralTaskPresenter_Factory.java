/*
 * Produces IntegralTaskPresenter instances. get passes the six stored providers to
 * provideInstance. That method builds the presenter from the model and view providers, then fills
 * the error handler, application, image loader and app manager fields through
 * IntegralTaskPresenter_MembersInjector's static setters before returning it.
 * newIntegralTaskPresenter offers the bare constructor call, with those four fields left unset.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.IntegralTaskContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralTaskPresenter_Factory implements Factory<IntegralTaskPresenter> {
  private final Provider<IntegralTaskContract.Model> modelProvider;

  private final Provider<IntegralTaskContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public IntegralTaskPresenter_Factory(
      Provider<IntegralTaskContract.Model> modelProvider,
      Provider<IntegralTaskContract.View> rootViewProvider,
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
  public IntegralTaskPresenter get() {
    // Builds a new presenter on each call, reading every provider again.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static IntegralTaskPresenter provideInstance(
      Provider<IntegralTaskContract.Model> modelProvider,
      Provider<IntegralTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction has to come first because the setters need an instance to write into. As a
    // result, no injected field is available while the constructor runs.
    IntegralTaskPresenter instance = new IntegralTaskPresenter(modelProvider.get(), rootViewProvider.get());
    // Same order as IntegralTaskPresenter_MembersInjector.injectMembers. If a provider fails, the
    // fields after it are not set.
    IntegralTaskPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    IntegralTaskPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    IntegralTaskPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    IntegralTaskPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Captures the providers only. Nothing is read until get.
   */
  public static IntegralTaskPresenter_Factory create(
      Provider<IntegralTaskContract.Model> modelProvider,
      Provider<IntegralTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new IntegralTaskPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Gives a presenter without field injection. It must receive its four fields from the caller
   * before getIntegralTaskList is used.
   */
  public static IntegralTaskPresenter newIntegralTaskPresenter(
      IntegralTaskContract.Model model, IntegralTaskContract.View rootView) {
    return new IntegralTaskPresenter(model, rootView);
  }
}
