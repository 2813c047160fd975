/*
 * Builds ShakePassPresenter objects for the injection graph from six providers stored once in the
 * constructor. The get method delegates to the static provideInstance, which creates the presenter
 * from a model and a view. It then sets the error handler, application, image loader and app
 * manager through ShakePassPresenter_MembersInjector's static setters. The create method is a
 * static wrapper over the constructor, and newShakePassPresenter covers only the constructor step.
 */
package com.us150804.youlife.shakepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.shakepass.mvp.contract.ShakePassContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new ShakePassPresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class ShakePassPresenter_Factory implements Factory<ShakePassPresenter> {
  /**
   * Supplies the model, the first constructor argument; it is asked before the view provider on
   * each build.
   */
  private final Provider<ShakePassContract.Model> modelProvider;

  private final Provider<ShakePassContract.View> rootViewProvider;

  /**
   * Used after construction together with the three providers below; each is asked once per build.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ShakePassPresenter_Factory(
      Provider<ShakePassContract.Model> modelProvider,
      Provider<ShakePassContract.View> rootViewProvider,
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
  public ShakePassPresenter get() {
    // Every call produces a separate presenter; no instance is kept between calls.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ShakePassPresenter provideInstance(
      Provider<ShakePassContract.Model> modelProvider,
      Provider<ShakePassContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Model and view go through the constructor, so they are in place before the four field
    // setters below run.
    ShakePassPresenter instance = new ShakePassPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in a fixed order; a throwing provider stops the sequence, and the caller of
    // get receives the exception instead of a presenter.
    ShakePassPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShakePassPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ShakePassPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ShakePassPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ShakePassPresenter_Factory create(
      Provider<ShakePassContract.Model> modelProvider,
      Provider<ShakePassContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Reads no provider yet; the values are fetched lazily, one set per get call.
    return new ShakePassPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ShakePassPresenter newShakePassPresenter(
      ShakePassContract.Model model, ShakePassContract.View rootView) {
    // Performs only the constructor step; the four fields that provideInstance assigns stay unset
    // by this method, so the caller must supply them.
    return new ShakePassPresenter(model, rootView);
  }
}
