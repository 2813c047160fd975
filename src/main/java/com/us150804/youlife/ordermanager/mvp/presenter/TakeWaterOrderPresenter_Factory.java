/*
 * Supplies list presenters to the dependency graph. It stores six providers: the model and view go
 * to the constructor, and the other four go to the fields. get passes them to the static
 * provideInstance. provideInstance builds the presenter, then sets the fields through the list
 * presenter's members injector before returning it. create builds the factory statically, and
 * newTakeWaterOrderPresenter constructs a presenter with no field injection at all.
 */
package com.us150804.youlife.ordermanager.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class TakeWaterOrderPresenter_Factory implements Factory<TakeWaterOrderPresenter> {
  /**
   * Kept unresolved until provideInstance runs, so each presenter takes a fresh get from every
   * provider.
   */
  private final Provider<TakeWaterOrderContract.Model> modelProvider;

  private final Provider<TakeWaterOrderContract.View> rootViewProvider;

  /**
   * Each of these four providers feeds one field of the same name on the presenter, through the
   * static setters of the members injector.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TakeWaterOrderPresenter_Factory(
      Provider<TakeWaterOrderContract.Model> modelProvider,
      Provider<TakeWaterOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The providers are stored without null checks; a null one fails with a NullPointerException
    // only when get is called.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * This delegates to the static provideInstance, so get and a direct static call build presenters
   * the same way.
   */
  @Override
  public TakeWaterOrderPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static TakeWaterOrderPresenter provideInstance(
      Provider<TakeWaterOrderContract.Model> modelProvider,
      Provider<TakeWaterOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    TakeWaterOrderPresenter instance =
        new TakeWaterOrderPresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler is set before the presenter leaves this method, so the first page request
    // passes the injected handler to its subscriber.
    TakeWaterOrderPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TakeWaterOrderPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TakeWaterOrderPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TakeWaterOrderPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // If any provider throws, the exception propagates and the partly filled presenter is not
    // returned.
    return instance;
  }

  /**
   * Takes the same six providers, in the same order, as the constructor.
   */
  public static TakeWaterOrderPresenter_Factory create(
      Provider<TakeWaterOrderContract.Model> modelProvider,
      Provider<TakeWaterOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TakeWaterOrderPresenter_Factory(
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
  public static TakeWaterOrderPresenter newTakeWaterOrderPresenter(
      TakeWaterOrderContract.Model model, TakeWaterOrderContract.View rootView) {
    return new TakeWaterOrderPresenter(model, rootView);
  }
}
