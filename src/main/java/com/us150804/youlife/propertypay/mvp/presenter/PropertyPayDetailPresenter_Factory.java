/*
 * A Dagger Factory for PropertyPayDetailPresenter. It holds a provider for the model, the view and
 * each of the four field dependencies. get() delegates to the static provideInstance, which
 * constructs with model and view and then fills the fields through the injector's static setters.
 * create wraps the providers in a new factory, and newPropertyPayDetailPresenter skips field
 * injection entirely. No instance is cached, so every get() builds a separate presenter.
 */
package com.us150804.youlife.propertypay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.propertypay.mvp.contract.PropertyPayDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The providers are final and fixed at construction, and each is read again on every get().
 */
public final class PropertyPayDetailPresenter_Factory implements Factory<PropertyPayDetailPresenter> {
  private final Provider<PropertyPayDetailContract.Model> modelProvider;

  private final Provider<PropertyPayDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PropertyPayDetailPresenter_Factory(
      Provider<PropertyPayDetailContract.Model> modelProvider,
      Provider<PropertyPayDetailContract.View> rootViewProvider,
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
  public PropertyPayDetailPresenter get() {
    // Delegates with this factory's own providers, so get() and provideInstance build presenters
    // the same way.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static PropertyPayDetailPresenter provideInstance(
      Provider<PropertyPayDetailContract.Model> modelProvider,
      Provider<PropertyPayDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction takes model and view first. The error handler, application, image loader and
    // app manager follow in that order, each fetched once from its provider and assigned before
    // the presenter is returned.
    PropertyPayDetailPresenter instance =
        new PropertyPayDetailPresenter(modelProvider.get(), rootViewProvider.get());
    PropertyPayDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    PropertyPayDetailPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    PropertyPayDetailPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    PropertyPayDetailPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; no provider is called until get().
   */
  public static PropertyPayDetailPresenter_Factory create(
      Provider<PropertyPayDetailContract.Model> modelProvider,
      Provider<PropertyPayDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PropertyPayDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static PropertyPayDetailPresenter newPropertyPayDetailPresenter(
      PropertyPayDetailContract.Model model, PropertyPayDetailContract.View rootView) {
    // Returns a presenter whose error handler, app manager, image loader and application are still
    // null. It is usable for requests only after PropertyPayDetailPresenter_MembersInjector or the
    // static setters fill them.
    return new PropertyPayDetailPresenter(model, rootView);
  }
}
