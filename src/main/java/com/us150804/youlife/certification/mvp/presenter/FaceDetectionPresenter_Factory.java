/*
 * Builds FaceDetectionPresenter objects from six providers in two steps. First the model and view
 * providers are read and passed to the constructor. Then the error handler, application, image
 * loader and app manager are read and set on the new presenter through
 * FaceDetectionPresenter_MembersInjector. get on a factory instance and the static provideInstance
 * run the same steps. newFaceDetectionPresenter does only the first step.
 */
package com.us150804.youlife.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.certification.mvp.contract.FaceDetectionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new FaceDetectionPresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class FaceDetectionPresenter_Factory implements Factory<FaceDetectionPresenter> {
  /**
   * Asked for a value once per build, first in line; the result is the model handed to the
   * constructor.
   */
  private final Provider<FaceDetectionContract.Model> modelProvider;

  private final Provider<FaceDetectionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers as given; values are fetched later, on each get.
   */
  public FaceDetectionPresenter_Factory(
      Provider<FaceDetectionContract.Model> modelProvider,
      Provider<FaceDetectionContract.View> rootViewProvider,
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
  public FaceDetectionPresenter get() {
    // Delegates to the static builder so there is one construction path for both entry points.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static FaceDetectionPresenter provideInstance(
      Provider<FaceDetectionContract.Model> modelProvider,
      Provider<FaceDetectionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The constructor receives only the model and the view; the view provider is read after the
    // model provider.
    FaceDetectionPresenter instance = new FaceDetectionPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection happens after the constructor returns, so nothing in the constructor can depend on
    // these four fields. Each provider is read exactly once per build.
    FaceDetectionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FaceDetectionPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    FaceDetectionPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    FaceDetectionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, for code that wants a factory without calling new.
   */
  public static FaceDetectionPresenter_Factory create(
      Provider<FaceDetectionContract.Model> modelProvider,
      Provider<FaceDetectionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new FaceDetectionPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds through the constructor alone; the four injected fields are not set on this presenter.
   */
  public static FaceDetectionPresenter newFaceDetectionPresenter(
      FaceDetectionContract.Model model, FaceDetectionContract.View rootView) {
    return new FaceDetectionPresenter(model, rootView);
  }
}
