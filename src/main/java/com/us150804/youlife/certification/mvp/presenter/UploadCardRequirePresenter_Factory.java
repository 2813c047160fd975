/*
 * Builds UploadCardRequirePresenter objects from six providers. Each build reads every provider
 * once. The model and view go into the constructor, and afterwards the error handler, application,
 * image loader and app manager are set through UploadCardRequirePresenter_MembersInjector. get and
 * the static provideInstance share this path, create wraps providers into a factory, and
 * newUploadCardRequirePresenter uses the constructor only.
 */
package com.us150804.youlife.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.certification.mvp.contract.UploadCardRequireContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new UploadCardRequirePresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class UploadCardRequirePresenter_Factory implements Factory<UploadCardRequirePresenter> {
  /**
   * Source of the model; read first whenever a presenter is built.
   */
  private final Provider<UploadCardRequireContract.Model> modelProvider;

  private final Provider<UploadCardRequireContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without reading them; reading waits for get.
   */
  public UploadCardRequirePresenter_Factory(
      Provider<UploadCardRequireContract.Model> modelProvider,
      Provider<UploadCardRequireContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public UploadCardRequirePresenter get() {
    // Uses the static builder with this factory's providers, so both ways of building stay
    // identical.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static UploadCardRequirePresenter provideInstance(
      Provider<UploadCardRequireContract.Model> modelProvider,
      Provider<UploadCardRequireContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The constructor needs only the model and the view, fetched in that order.
    UploadCardRequirePresenter instance = new UploadCardRequirePresenter(modelProvider.get(), rootViewProvider.get());
    // The remaining four fields are injected only once the object exists, so the constructor must
    // not rely on them. The order is error handler, application, image loader, app manager.
    UploadCardRequirePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UploadCardRequirePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    UploadCardRequirePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    UploadCardRequirePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Same effect as new UploadCardRequirePresenter_Factory(...), offered as a static call.
   */
  public static UploadCardRequirePresenter_Factory create(
      Provider<UploadCardRequireContract.Model> modelProvider,
      Provider<UploadCardRequireContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new UploadCardRequirePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips field injection, so the error handler, application, image loader and app manager stay
   * with the caller to supply.
   */
  public static UploadCardRequirePresenter newUploadCardRequirePresenter(
      UploadCardRequireContract.Model model, UploadCardRequireContract.View rootView) {
    return new UploadCardRequirePresenter(model, rootView);
  }
}
