/*
 * Turns six providers, one per dependency, into SelectWaterCardPresenter objects for dependency
 * injection. Both get() and outside callers go through the static provideInstance, which calls the
 * static setters of SelectWaterCardPresenter_MembersInjector instead of an injector object. The
 * providers are set once in the constructor and never reassigned, and the factory holds no other
 * state.
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.watercard.mvp.contract.SelectWaterCardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class SelectWaterCardPresenter_Factory implements Factory<SelectWaterCardPresenter> {
  /**
   * Supplies the model passed to the constructor; its get() is called once for each presenter
   * built.
   */
  private final Provider<SelectWaterCardContract.Model> modelProvider;

  private final Provider<SelectWaterCardContract.View> rootViewProvider;

  /**
   * This provider and the three below map one-to-one onto the four setters of the members
   * injector.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public SelectWaterCardPresenter_Factory(
      Provider<SelectWaterCardContract.Model> modelProvider,
      Provider<SelectWaterCardContract.View> rootViewProvider,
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
   * Hands this factory's providers to the static provideInstance, so all six are resolved again on
   * every call.
   */
  @Override
  public SelectWaterCardPresenter get() {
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
   * result is built exactly as get() builds it.
   */
  public static SelectWaterCardPresenter provideInstance(
      Provider<SelectWaterCardContract.Model> modelProvider,
      Provider<SelectWaterCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    SelectWaterCardPresenter instance =
        new SelectWaterCardPresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter writes its field directly, so a null from a provider is stored without any
    // check.
    SelectWaterCardPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SelectWaterCardPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SelectWaterCardPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SelectWaterCardPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; nothing is cached, so two calls yield two separate factories
   * that share only the providers passed in.
   */
  public static SelectWaterCardPresenter_Factory create(
      Provider<SelectWaterCardContract.Model> modelProvider,
      Provider<SelectWaterCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SelectWaterCardPresenter_Factory(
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
  public static SelectWaterCardPresenter newSelectWaterCardPresenter(
      SelectWaterCardContract.Model model, SelectWaterCardContract.View rootView) {
    return new SelectWaterCardPresenter(model, rootView);
  }
}
