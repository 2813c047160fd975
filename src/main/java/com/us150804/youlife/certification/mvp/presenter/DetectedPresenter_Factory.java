/*
 * Builds DetectedPresenter objects from six providers. get and the static provideInstance follow
 * the same path: the model and view providers feed the constructor, then four more values are set
 * on the new presenter through DetectedPresenter_MembersInjector. create is a static way to make
 * the factory, and newDetectedPresenter makes a presenter with the constructor alone.
 */
package com.us150804.youlife.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.certification.mvp.contract.DetectedContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new DetectedPresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class DetectedPresenter_Factory implements Factory<DetectedPresenter> {
  /**
   * Read once per build, before any other provider; its value is passed to the presenter's
   * constructor as the model.
   */
  private final Provider<DetectedContract.Model> modelProvider;

  private final Provider<DetectedContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get runs.
   */
  public DetectedPresenter_Factory(
      Provider<DetectedContract.Model> modelProvider,
      Provider<DetectedContract.View> rootViewProvider,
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
  public DetectedPresenter get() {
    // Passes its stored providers to the static builder, so a build through the factory object
    // matches a build without one.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static DetectedPresenter provideInstance(
      Provider<DetectedContract.Model> modelProvider,
      Provider<DetectedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Model and view are the only constructor inputs, and the model provider is asked before the
    // view provider.
    DetectedPresenter instance = new DetectedPresenter(modelProvider.get(), rootViewProvider.get());
    // These four values are set after construction, so the presenter's constructor cannot use
    // them. They go in a fixed order: error handler, application, image loader, app manager.
    DetectedPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DetectedPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DetectedPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DetectedPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Does the same as the constructor and gives callers a static way to wrap the six providers.
   */
  public static DetectedPresenter_Factory create(
      Provider<DetectedContract.Model> modelProvider,
      Provider<DetectedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new DetectedPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Leaves out the four field injections, so the error handler, application, image loader and app
   * manager are left to the caller.
   */
  public static DetectedPresenter newDetectedPresenter(
      DetectedContract.Model model, DetectedContract.View rootView) {
    return new DetectedPresenter(model, rootView);
  }
}
