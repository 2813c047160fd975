/*
 * A Dagger Factory for PropertyPayPresenter. Its six providers feed provideInstance, which calls
 * the constructor with model and view and then assigns the four injected fields. get() repeats
 * that on every call without caching, create builds a factory around given providers, and
 * newPropertyPayPresenter constructs without injecting fields.
 */
package com.us150804.youlife.propertypay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.propertypay.mvp.contract.PropertyPayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The providers are final, set once by the constructor and consulted on every get().
 */
public final class PropertyPayPresenter_Factory implements Factory<PropertyPayPresenter> {
  private final Provider<PropertyPayContract.Model> modelProvider;

  private final Provider<PropertyPayContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PropertyPayPresenter_Factory(
      Provider<PropertyPayContract.Model> modelProvider,
      Provider<PropertyPayContract.View> rootViewProvider,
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
  public PropertyPayPresenter get() {
    // A new presenter per call, with each provider's get() called once more.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static PropertyPayPresenter provideInstance(
      Provider<PropertyPayContract.Model> modelProvider,
      Provider<PropertyPayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view come first; the remaining four dependencies are set afterwards in a fixed
    // order, and the instance is complete when returned.
    PropertyPayPresenter instance =
        new PropertyPayPresenter(modelProvider.get(), rootViewProvider.get());
    PropertyPayPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    PropertyPayPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    PropertyPayPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    PropertyPayPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is fetched until get().
   */
  public static PropertyPayPresenter_Factory create(
      Provider<PropertyPayContract.Model> modelProvider,
      Provider<PropertyPayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PropertyPayPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static PropertyPayPresenter newPropertyPayPresenter(
      PropertyPayContract.Model model, PropertyPayContract.View rootView) {
    // The result has model and view only; its injected fields stay null until set by
    // PropertyPayPresenter's members injector or by direct field assignment within the package.
    return new PropertyPayPresenter(model, rootView);
  }
}
