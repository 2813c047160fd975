/*
 * Creates NoDevicePresenter instances for dependency injection in two steps. The model and view go
 * through the constructor, and the four helper objects are then assigned through the members
 * injector's static methods. create() only stores the six providers, and get() delegates to
 * provideInstance(), which resolves them. newNoDevicePresenter() covers callers that set the
 * fields themselves.
 */
package com.us150804.youlife.bluetoothwater.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.bluetoothwater.mvp.contract.NoDeviceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class NoDevicePresenter_Factory implements Factory<NoDevicePresenter> {
  /**
   * Each provider is held unresolved and queried only inside provideInstance(), so building the
   * factory does not create the model, view or helpers.
   */
  private final Provider<NoDeviceContract.Model> modelProvider;

  private final Provider<NoDeviceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public NoDevicePresenter_Factory(
      Provider<NoDeviceContract.Model> modelProvider,
      Provider<NoDeviceContract.View> rootViewProvider,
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
  public NoDevicePresenter get() {
    // Resolves all six providers on every call; whether the model, view or helpers are shared
    // between presenters depends on those providers, for example a DoubleCheck-wrapped one returns
    // the same object each time.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static NoDevicePresenter provideInstance(
      Provider<NoDeviceContract.Model> modelProvider,
      Provider<NoDeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    NoDevicePresenter instance =
        new NoDevicePresenter(modelProvider.get(), rootViewProvider.get());
    // Each helper provider is queried right before its assignment, so a provider that throws
    // leaves the presenter built but with this and later fields unset, and the exception
    // propagates out of get().
    NoDevicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NoDevicePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NoDevicePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NoDevicePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static NoDevicePresenter_Factory create(
      Provider<NoDeviceContract.Model> modelProvider,
      Provider<NoDeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // No null checks happen here; a null provider surfaces only as a NullPointerException when
    // get() first calls it.
    return new NoDevicePresenter_Factory(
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
  public static NoDevicePresenter newNoDevicePresenter(
      NoDeviceContract.Model model, NoDeviceContract.View rootView) {
    // Same constructor call as provideInstance() but without the four field assignments that
    // follow it there.
    return new NoDevicePresenter(model, rootView);
  }
}
