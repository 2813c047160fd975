/*
 * Fills the RxErrorHandler, Application, ImageLoader and AppManager fields of a
 * WaterCardNewPresenter that has already been constructed. The constructor and create only keep
 * the four providers. injectMembers reads each provider once per call and hands the value to the
 * matching static setter. Those setters are public and static, so other code can make the same
 * assignments without an injector instance.
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WaterCardNewPresenter_MembersInjector
    implements MembersInjector<WaterCardNewPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WaterCardNewPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<WaterCardNewPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WaterCardNewPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Injection runs in this order: error handler, Application, image loader, app manager. An
   * exception from a provider leaves the earlier fields updated and the later ones untouched.
   * Running this again on the same presenter overwrites all four fields.
   */
  @Override
  public void injectMembers(WaterCardNewPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      WaterCardNewPresenter instance, RxErrorHandler mErrorHandler) {
    // The value is written without a null check. The write depends on the presenter field being
    // reachable from this package, so a private field would stop this from compiling.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(WaterCardNewPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(WaterCardNewPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(WaterCardNewPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
