/*
 * Fills the four injectable fields of a ShakePassPresenter from four providers. The constructor or
 * create stores the providers. injectMembers then asks each provider for a value and hands it to a
 * static setter that writes the field directly. The static setters can also be called on their
 * own, so code that has already built a presenter can fill its fields without making this
 * injector.
 */
package com.us150804.youlife.shakepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShakePassPresenter_MembersInjector implements MembersInjector<ShakePassPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only keeps the providers; nothing is fetched until injectMembers runs.
   */
  public ShakePassPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<ShakePassPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ShakePassPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Each call pulls fresh values from the providers and overwrites the earlier ones, including
   * fields cleared by onDestroy.
   */
  @Override
  public void injectMembers(ShakePassPresenter instance) {
    // Each provider is asked once per call. The four writes do not depend on each other, so their
    // order has no effect on the result.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * These direct field writes need the presenter fields to stay non-private and in this package.
   */
  public static void injectMErrorHandler(ShakePassPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * There is no null check: whatever value is passed, null included, is written into the field as
   * is.
   */
  public static void injectMApplication(ShakePassPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ShakePassPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ShakePassPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
