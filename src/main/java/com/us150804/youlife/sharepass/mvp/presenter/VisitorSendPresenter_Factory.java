/*
 * Builds a VisitorSendPresenter by constructing it from the model and view. It then sets the error
 * handler, application, image loader and app manager through VisitorSendPresenter_MembersInjector.
 * get delegates to the static provideInstance, and create only wraps the six providers.
 */
package com.us150804.youlife.sharepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.sharepass.mvp.contract.VisitorSendContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new VisitorSendPresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class VisitorSendPresenter_Factory implements Factory<VisitorSendPresenter> {
  /**
   * Supplies the model, the first constructor argument; asked once per presenter built.
   */
  private final Provider<VisitorSendContract.Model> modelProvider;

  private final Provider<VisitorSendContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers without calling them; nothing is fetched until get.
   */
  public VisitorSendPresenter_Factory(
      Provider<VisitorSendContract.Model> modelProvider,
      Provider<VisitorSendContract.View> rootViewProvider,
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
  public VisitorSendPresenter get() {
    // Delegates to provideInstance, so the factory object and the static call build presenters the
    // same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static VisitorSendPresenter provideInstance(
      Provider<VisitorSendContract.Model> modelProvider,
      Provider<VisitorSendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The model is fetched before the view. The member dependencies arrive only after
    // construction, so the presenter's constructor cannot rely on them.
    VisitorSendPresenter instance = new VisitorSendPresenter(modelProvider.get(), rootViewProvider.get());
    // One provider call per dependency per build, in the order error handler, application, image
    // loader, app manager.
    VisitorSendPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VisitorSendPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VisitorSendPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VisitorSendPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static VisitorSendPresenter_Factory create(
      Provider<VisitorSendContract.Model> modelProvider,
      Provider<VisitorSendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Fetches nothing; equivalent to the public constructor.
    return new VisitorSendPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Sets only the model and view; the four member fields stay uninjected unless the caller sets
   * them.
   */
  public static VisitorSendPresenter newVisitorSendPresenter(
      VisitorSendContract.Model model, VisitorSendContract.View rootView) {
    return new VisitorSendPresenter(model, rootView);
  }
}
