/*
 * Creates SelectCityPresenter instances from six providers. Nothing is resolved when the factory
 * is built; each get() goes through provideInstance, which calls every provider once. The model
 * and view are resolved for the constructor, and the four field values are assigned next through
 * the members injector's static setters. The factory caches nothing itself, so a single shared
 * presenter has to come from whoever calls get().
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.watercard.mvp.contract.SelectCityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
  /**
   * Resolved first on every get(), ahead of the view, because Java evaluates constructor arguments
   * left to right.
   */
  private final Provider<SelectCityContract.Model> modelProvider;

  private final Provider<SelectCityContract.View> rootViewProvider;

  /**
   * Resolved after construction; its value becomes the handler that getCitys passes to its
   * subscriber.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers, so building the factory never calls their get().
   */
  public SelectCityPresenter_Factory(
      Provider<SelectCityContract.Model> modelProvider,
      Provider<SelectCityContract.View> rootViewProvider,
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
   * Delegates to provideInstance with the stored providers, so get() and the static path build
   * presenters the same way.
   */
  @Override
  public SelectCityPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SelectCityPresenter provideInstance(
      Provider<SelectCityContract.Model> modelProvider,
      Provider<SelectCityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    SelectCityPresenter instance =
        new SelectCityPresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler must be assigned before getCitys runs. The instance is returned only after
    // all four assignments.
    SelectCityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SelectCityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SelectCityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SelectCityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that matches the constructor and only stores the providers.
   */
  public static SelectCityPresenter_Factory create(
      Provider<SelectCityContract.Model> modelProvider,
      Provider<SelectCityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SelectCityPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection. mErrorHandler stays null, and so does the error handler passed to every
   * subscriber, until the members injector runs.
   */
  public static SelectCityPresenter newSelectCityPresenter(
      SelectCityContract.Model model, SelectCityContract.View rootView) {
    // Takes resolved values, so no provider is called on this path.
    return new SelectCityPresenter(model, rootView);
  }
}
