/*
 * Creates MyOrderPresenter from six providers: create or the constructor stores them, and get()
 * delegates to provideInstance. provideInstance calls each provider once, runs the constructor
 * with the model and view, then sets the error handler, Application, image loader and app manager
 * fields. In the component the factory sits inside DoubleCheck, so there only the first get()
 * builds a presenter.
 */
package com.us150804.youlife.ordermanager.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.ordermanager.mvp.contract.MyOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  /**
   * The first two providers feed the constructor; the rest fill fields.
   */
  private final Provider<MyOrderContract.Model> modelProvider;

  private final Provider<MyOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are stored, not called, so nothing is resolved until get().
   */
  public MyOrderPresenter_Factory(
      Provider<MyOrderContract.Model> modelProvider,
      Provider<MyOrderContract.View> rootViewProvider,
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
   * Example: two get() calls produce two presenters, but with DoubleCheck-cached model and view
   * providers both share one model and one view.
   */
  @Override
  public MyOrderPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static, so a caller can supply any providers; no null check happens here on what they return.
   */
  public static MyOrderPresenter provideInstance(
      Provider<MyOrderContract.Model> modelProvider,
      Provider<MyOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    MyOrderPresenter instance =
        new MyOrderPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() runs once per presenter, in field order; an exception from one leaves
    // the later fields unset on an instance that is then dropped.
    MyOrderPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MyOrderPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyOrderPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MyOrderPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; the component passes providers in this parameter order.
   */
  public static MyOrderPresenter_Factory create(
      Provider<MyOrderContract.Model> modelProvider,
      Provider<MyOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyOrderPresenter_Factory(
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
  public static MyOrderPresenter newMyOrderPresenter(
      MyOrderContract.Model model, MyOrderContract.View rootView) {
    // Uses caller-supplied objects directly, with no providers involved.
    return new MyOrderPresenter(model, rootView);
  }
}
