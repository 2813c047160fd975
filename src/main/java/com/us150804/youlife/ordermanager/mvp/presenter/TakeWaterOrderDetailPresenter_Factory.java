/*
 * Supplies detail presenters to the dependency graph from six providers: two feed the constructor
 * and four feed the fields. get hands the stored providers to the static provideInstance.
 * provideInstance constructs the presenter, then fills its fields through the detail presenter's
 * members injector. create is a static way to build the factory itself, and
 * newTakeWaterOrderDetailPresenter constructs without any field injection.
 */
package com.us150804.youlife.ordermanager.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class TakeWaterOrderDetailPresenter_Factory implements Factory<TakeWaterOrderDetailPresenter> {
  /**
   * Providers are kept as given and resolved only inside provideInstance, so building the factory
   * resolves nothing.
   */
  private final Provider<TakeWaterOrderDetailContract.Model> modelProvider;

  private final Provider<TakeWaterOrderDetailContract.View> rootViewProvider;

  /**
   * These four providers match the presenter's four injected fields one for one, and each is
   * passed to the members injector's static setter of the same name.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TakeWaterOrderDetailPresenter_Factory(
      Provider<TakeWaterOrderDetailContract.Model> modelProvider,
      Provider<TakeWaterOrderDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // There is no null check, so a null provider fails only later, with a NullPointerException
    // when get is called.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * get and the static provideInstance share one path, so presenters from either are built the
   * same way.
   */
  @Override
  public TakeWaterOrderDetailPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static TakeWaterOrderDetailPresenter provideInstance(
      Provider<TakeWaterOrderDetailContract.Model> modelProvider,
      Provider<TakeWaterOrderDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    TakeWaterOrderDetailPresenter instance =
        new TakeWaterOrderDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler is in place before the presenter is returned, so the first request the
    // caller makes already passes the injected handler to its subscriber.
    TakeWaterOrderDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TakeWaterOrderDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TakeWaterOrderDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TakeWaterOrderDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // If any provider's get throws, the exception propagates and the partly filled presenter is
    // never returned.
    return instance;
  }

  /**
   * The arguments keep the constructor's order: model, view, then the four field providers.
   */
  public static TakeWaterOrderDetailPresenter_Factory create(
      Provider<TakeWaterOrderDetailContract.Model> modelProvider,
      Provider<TakeWaterOrderDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TakeWaterOrderDetailPresenter_Factory(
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
  public static TakeWaterOrderDetailPresenter newTakeWaterOrderDetailPresenter(
      TakeWaterOrderDetailContract.Model model, TakeWaterOrderDetailContract.View rootView) {
    return new TakeWaterOrderDetailPresenter(model, rootView);
  }
}
