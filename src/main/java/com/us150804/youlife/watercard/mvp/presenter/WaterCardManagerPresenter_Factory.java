/*
 * Turns six providers, one per dependency, into WaterCardManagerPresenter objects for dependency
 * injection. Both get() and outside callers go through the static provideInstance, which uses the
 * static setters of WaterCardManagerPresenter_MembersInjector rather than an injector object. The
 * providers are assigned once in the constructor and never change, and the factory keeps no other
 * state.
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.watercard.mvp.contract.WaterCardManagerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class WaterCardManagerPresenter_Factory implements Factory<WaterCardManagerPresenter> {
  /**
   * Supplies the model handed to the constructor; its get() runs once for each presenter built.
   */
  private final Provider<WaterCardManagerContract.Model> modelProvider;

  private final Provider<WaterCardManagerContract.View> rootViewProvider;

  /**
   * This provider and the three below match the four setters of the members injector, one provider
   * per field.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public WaterCardManagerPresenter_Factory(
      Provider<WaterCardManagerContract.Model> modelProvider,
      Provider<WaterCardManagerContract.View> rootViewProvider,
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
   * Passes this factory's providers to provideInstance, so all six are resolved afresh on every
   * call.
   */
  @Override
  public WaterCardManagerPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static, so a caller holding providers can build a presenter without a factory object; the
   * presenter is built exactly as get() builds it.
   */
  public static WaterCardManagerPresenter provideInstance(
      Provider<WaterCardManagerContract.Model> modelProvider,
      Provider<WaterCardManagerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    WaterCardManagerPresenter instance =
        new WaterCardManagerPresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter assigns its field directly, so a null from a provider is stored as is with no
    // check.
    WaterCardManagerPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WaterCardManagerPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WaterCardManagerPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WaterCardManagerPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; nothing is cached, so two calls give two separate factories
   * sharing only the providers passed in.
   */
  public static WaterCardManagerPresenter_Factory create(
      Provider<WaterCardManagerContract.Model> modelProvider,
      Provider<WaterCardManagerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WaterCardManagerPresenter_Factory(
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
  public static WaterCardManagerPresenter newWaterCardManagerPresenter(
      WaterCardManagerContract.Model model, WaterCardManagerContract.View rootView) {
    return new WaterCardManagerPresenter(model, rootView);
  }
}
