/*
 * Turns six providers into CardSharePresenter objects. create() stores the providers, and get()
 * forwards them to provideInstance. provideInstance calls the constructor with the model and view,
 * then writes the four framework services through CardSharePresenter_MembersInjector's static
 * setters. newCardSharePresenter covers the constructor step alone, and no provider is consulted
 * before get().
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.watercard.mvp.contract.CardShareContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class CardSharePresenter_Factory implements Factory<CardSharePresenter> {
  /**
   * The providers are kept rather than their values, and each is asked again on every get().
   * Whether two presenters share a model therefore depends on that provider's own caching.
   */
  private final Provider<CardShareContract.Model> modelProvider;

  private final Provider<CardShareContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CardSharePresenter_Factory(
      Provider<CardShareContract.Model> modelProvider,
      Provider<CardShareContract.View> rootViewProvider,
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
  public CardSharePresenter get() {
    // Passes the stored providers along unchanged; the work lives in the static method, so code
    // that already holds providers can call it without a factory.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static CardSharePresenter provideInstance(
      Provider<CardShareContract.Model> modelProvider,
      Provider<CardShareContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    CardSharePresenter instance =
        new CardSharePresenter(modelProvider.get(), rootViewProvider.get());
    // Uses the same static setters as the members injector, so field names and access are defined
    // in one place. If a provider throws here, the partly built presenter is dropped and the
    // exception propagates.
    CardSharePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CardSharePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CardSharePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CardSharePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Returned only after all four fields are set.
    return instance;
  }

  public static CardSharePresenter_Factory create(
      Provider<CardShareContract.Model> modelProvider,
      Provider<CardShareContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // No provider is called here, so a null provider surfaces only at the first get().
    return new CardSharePresenter_Factory(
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
  public static CardSharePresenter newCardSharePresenter(
      CardShareContract.Model model, CardShareContract.View rootView) {
    // Provider-free path: model and rootView go straight to the constructor.
    return new CardSharePresenter(model, rootView);
  }
}
