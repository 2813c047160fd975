/*
 * Produces a fully wired ARFaceDetectionPresenter. The model and view come from providers and go
 * to the constructor. After that, the error handler, Application, image loader and app manager
 * from four further providers are assigned to the presenter's fields. get and provideInstance
 * follow the same path, with get only supplying the providers kept from construction or create.
 * newARFaceDetectionPresenter gives the constructor's result without any of the four assignments.
 */
package com.us150804.youlife.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.certification.mvp.contract.ARFaceDetectionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new ARFaceDetectionPresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class ARFaceDetectionPresenter_Factory implements Factory<ARFaceDetectionPresenter> {
  private final Provider<ARFaceDetectionContract.Model> modelProvider;

  private final Provider<ARFaceDetectionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Holds the providers as given; none is called here, so a provider that cannot yet supply a
   * value only fails when get runs.
   */
  public ARFaceDetectionPresenter_Factory(
      Provider<ARFaceDetectionContract.Model> modelProvider,
      Provider<ARFaceDetectionContract.View> rootViewProvider,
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
  public ARFaceDetectionPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ARFaceDetectionPresenter provideInstance(
      Provider<ARFaceDetectionContract.Model> modelProvider,
      Provider<ARFaceDetectionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Java evaluates the arguments left to right, so the model provider is asked before the view
    // provider.
    ARFaceDetectionPresenter instance = new ARFaceDetectionPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are written only after construction finishes, so the presenter's constructor sees
    // none of these four values.
    ARFaceDetectionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ARFaceDetectionPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ARFaceDetectionPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ARFaceDetectionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Returned only after all four fields are set, so a caller of get never receives a
    // half-injected presenter.
    return instance;
  }

  /**
   * Equivalent to the constructor; it calls no provider.
   */
  public static ARFaceDetectionPresenter_Factory create(
      Provider<ARFaceDetectionContract.Model> modelProvider,
      Provider<ARFaceDetectionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ARFaceDetectionPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ARFaceDetectionPresenter newARFaceDetectionPresenter(
      ARFaceDetectionContract.Model model, ARFaceDetectionContract.View rootView) {
    return new ARFaceDetectionPresenter(model, rootView);
  }
}
