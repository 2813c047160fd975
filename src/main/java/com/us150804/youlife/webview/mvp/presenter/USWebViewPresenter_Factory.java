/*
 * Builds USWebViewPresenter instances for dependency injection from six providers. The model and
 * view are fetched and passed to the constructor. The error handler, application, image loader and
 * app manager are then fetched and written onto the new presenter through
 * USWebViewPresenter_MembersInjector's static setters. get and provideInstance share this path;
 * create only wraps the providers in a factory, and newUSWebViewPresenter skips the field step.
 */
package com.us150804.youlife.webview.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.webview.mvp.contract.USWebViewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each call to get returns a fresh presenter; no instance is kept here between calls.
 */
public final class USWebViewPresenter_Factory implements Factory<USWebViewPresenter> {
  private final Provider<USWebViewContract.Model> modelProvider;

  private final Provider<USWebViewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public USWebViewPresenter_Factory(
      Provider<USWebViewContract.Model> modelProvider,
      Provider<USWebViewContract.View> rootViewProvider,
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

  /**
   * Passes the stored providers to provideInstance, so every call pulls one value from each of the
   * six providers.
   */
  @Override
  public USWebViewPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static USWebViewPresenter provideInstance(
      Provider<USWebViewContract.Model> modelProvider,
      Provider<USWebViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments come first, and the four fields are set only after the object exists,
    // so the constructor cannot rely on them.
    USWebViewPresenter instance =
        new USWebViewPresenter(modelProvider.get(), rootViewProvider.get());
    USWebViewPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    USWebViewPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    USWebViewPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    USWebViewPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static USWebViewPresenter_Factory create(
      Provider<USWebViewContract.Model> modelProvider,
      Provider<USWebViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new USWebViewPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose four field dependencies stay unset, for callers that inject members
   * separately.
   */
  public static USWebViewPresenter newUSWebViewPresenter(
      USWebViewContract.Model model, USWebViewContract.View rootView) {
    return new USWebViewPresenter(model, rootView);
  }
}
