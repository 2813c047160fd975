/*
 * Builds NeighberPresenter instances for dependency injection. get() passes the six stored
 * providers to provideInstance. That method constructs the presenter from the model and view
 * providers, then sets the error handler, application, image loader and app manager through
 * NeighberPresenter_MembersInjector's static setters. create() wraps the providers without
 * resolving them. newNeighberPresenter() calls only the constructor.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.index.mvp.contract.NeighberContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NeighberPresenter_Factory implements Factory<NeighberPresenter> {
  /**
   * Model and view providers feed the constructor; the remaining four feed field setters after
   * construction.
   */
  private final Provider<NeighberContract.Model> modelProvider;

  private final Provider<NeighberContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public NeighberPresenter_Factory(
      Provider<NeighberContract.Model> modelProvider,
      Provider<NeighberContract.View> rootViewProvider,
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
  public NeighberPresenter get() {
    // No instance is cached here, so every get() returns a new presenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static NeighberPresenter provideInstance(
      Provider<NeighberContract.Model> modelProvider,
      Provider<NeighberContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The model is resolved before the view because arguments are evaluated left to right.
    NeighberPresenter instance =
        new NeighberPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in a fixed order after construction; if a provider throws, the fields that
    // follow stay unset.
    NeighberPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NeighberPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NeighberPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NeighberPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * No provider is called here; resolution waits for get().
   */
  public static NeighberPresenter_Factory create(
      Provider<NeighberContract.Model> modelProvider,
      Provider<NeighberContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new NeighberPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The presenter built here has none of the four injected fields set; they stay null.
   */
  public static NeighberPresenter newNeighberPresenter(
      NeighberContract.Model model, NeighberContract.View rootView) {
    return new NeighberPresenter(model, rootView);
  }
}
