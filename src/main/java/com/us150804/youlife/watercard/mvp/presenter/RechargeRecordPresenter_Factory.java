/*
 * Creates RechargeRecordPresenter instances from six providers. Nothing is resolved when the
 * factory is built; each get() goes through provideInstance, which calls every provider once. The
 * model and view are resolved for the constructor, and the four field values are assigned next
 * through the members injector's static setters. The factory caches nothing itself, so any sharing
 * of one presenter must come from whoever calls get().
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.watercard.mvp.contract.RechargeRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class RechargeRecordPresenter_Factory implements Factory<RechargeRecordPresenter> {
  /**
   * Resolved first on every get(), ahead of the view, because Java evaluates constructor arguments
   * left to right.
   */
  private final Provider<RechargeRecordContract.Model> modelProvider;

  private final Provider<RechargeRecordContract.View> rootViewProvider;

  /**
   * Resolved after construction; its value becomes the handler that getRechargeRecord passes to
   * its subscriber.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers, so building the factory never triggers their get().
   */
  public RechargeRecordPresenter_Factory(
      Provider<RechargeRecordContract.Model> modelProvider,
      Provider<RechargeRecordContract.View> rootViewProvider,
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
   * Delegates to provideInstance with the stored providers, so get() and the static path build
   * presenters the same way.
   */
  @Override
  public RechargeRecordPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static RechargeRecordPresenter provideInstance(
      Provider<RechargeRecordContract.Model> modelProvider,
      Provider<RechargeRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    RechargeRecordPresenter instance =
        new RechargeRecordPresenter(modelProvider.get(), rootViewProvider.get());
    // This must happen before any request runs, or the subscriber gets a null handler. Callers
    // receive the instance only after all four assignments are done.
    RechargeRecordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RechargeRecordPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RechargeRecordPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RechargeRecordPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor and also only stores the providers.
   */
  public static RechargeRecordPresenter_Factory create(
      Provider<RechargeRecordContract.Model> modelProvider,
      Provider<RechargeRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RechargeRecordPresenter_Factory(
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
  public static RechargeRecordPresenter newRechargeRecordPresenter(
      RechargeRecordContract.Model model, RechargeRecordContract.View rootView) {
    // Takes already-resolved values rather than providers, so no provider is called here.
    return new RechargeRecordPresenter(model, rootView);
  }
}
