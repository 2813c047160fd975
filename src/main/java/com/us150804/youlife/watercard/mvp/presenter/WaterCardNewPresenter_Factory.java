/*
 * Turns six providers, one per dependency, into WaterCardNewPresenter objects for dependency
 * injection. Both get() and outside callers use the static provideInstance, which calls the static
 * setters of WaterCardNewPresenter_MembersInjector instead of an injector object. The providers
 * are set once in the constructor and never reassigned, and the factory holds no other state.
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.watercard.mvp.contract.WaterCardNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class WaterCardNewPresenter_Factory implements Factory<WaterCardNewPresenter> {
  /**
   * Supplies the model given to the constructor; its get() is called once per presenter built.
   */
  private final Provider<WaterCardNewContract.Model> modelProvider;

  private final Provider<WaterCardNewContract.View> rootViewProvider;

  /**
   * This provider and the three below map onto the four setters of the members injector, one each.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public WaterCardNewPresenter_Factory(
      Provider<WaterCardNewContract.Model> modelProvider,
      Provider<WaterCardNewContract.View> rootViewProvider,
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
   * Hands this factory's providers to provideInstance, so all six are resolved again on every
   * call.
   */
  @Override
  public WaterCardNewPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static, so a caller with providers can build a presenter without a factory object; the result
   * is built exactly as get() builds it.
   */
  public static WaterCardNewPresenter provideInstance(
      Provider<WaterCardNewContract.Model> modelProvider,
      Provider<WaterCardNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    WaterCardNewPresenter instance =
        new WaterCardNewPresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter writes its field directly, so a null from a provider is stored without any
    // check.
    WaterCardNewPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WaterCardNewPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WaterCardNewPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WaterCardNewPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; nothing is cached, so two calls produce two separate factories
   * sharing only the given providers.
   */
  public static WaterCardNewPresenter_Factory create(
      Provider<WaterCardNewContract.Model> modelProvider,
      Provider<WaterCardNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WaterCardNewPresenter_Factory(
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
  public static WaterCardNewPresenter newWaterCardNewPresenter(
      WaterCardNewContract.Model model, WaterCardNewContract.View rootView) {
    return new WaterCardNewPresenter(model, rootView);
  }
}
