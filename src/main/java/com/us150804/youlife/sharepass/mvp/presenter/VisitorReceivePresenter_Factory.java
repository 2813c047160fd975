/*
 * Builds a VisitorReceivePresenter in two steps. First it constructs the presenter from the model
 * and the view. Then it sets the error handler, application, image loader and app manager on it
 * through VisitorReceivePresenter_MembersInjector. get and the static provideInstance share this
 * path. create only wraps the six providers. newVisitorReceivePresenter runs the constructor step
 * alone.
 */
package com.us150804.youlife.sharepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.sharepass.mvp.contract.VisitorReceiveContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new VisitorReceivePresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class VisitorReceivePresenter_Factory implements Factory<VisitorReceivePresenter> {
  /**
   * Supplies the model, the first constructor argument; its get runs once per presenter built.
   */
  private final Provider<VisitorReceiveContract.Model> modelProvider;

  private final Provider<VisitorReceiveContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is fetched until get runs.
   */
  public VisitorReceivePresenter_Factory(
      Provider<VisitorReceiveContract.Model> modelProvider,
      Provider<VisitorReceiveContract.View> rootViewProvider,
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
  public VisitorReceivePresenter get() {
    // Hands the stored providers to the static provideInstance, so a built presenter is the same
    // whether it comes from a factory object or from the static call.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static VisitorReceivePresenter provideInstance(
      Provider<VisitorReceiveContract.Model> modelProvider,
      Provider<VisitorReceiveContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The model is fetched before the view. The four member dependencies are set only after the
    // constructor returns, so they are not yet injected while the presenter's constructor runs.
    VisitorReceivePresenter instance = new VisitorReceivePresenter(modelProvider.get(), rootViewProvider.get());
    // Each remaining provider is asked once per build, in this order: error handler, application,
    // image loader, app manager.
    VisitorReceivePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VisitorReceivePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VisitorReceivePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VisitorReceivePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; it fetches no values from the providers.
   */
  public static VisitorReceivePresenter_Factory create(
      Provider<VisitorReceiveContract.Model> modelProvider,
      Provider<VisitorReceiveContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new VisitorReceivePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Gives a presenter with only the model and view set; the four member fields are left for the
   * caller to inject.
   */
  public static VisitorReceivePresenter newVisitorReceivePresenter(
      VisitorReceiveContract.Model model, VisitorReceiveContract.View rootView) {
    return new VisitorReceivePresenter(model, rootView);
  }
}
