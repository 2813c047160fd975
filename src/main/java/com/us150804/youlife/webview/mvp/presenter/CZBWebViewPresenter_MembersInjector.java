/*
 * Fills CZBWebViewPresenter's four injected fields. injectMembers reads each provider once per
 * call and passes the value to the matching static setter, and CZBWebViewPresenter_Factory uses
 * those setters directly after constructing the presenter. The presenter's onDestroy later sets
 * the same four fields back to null.
 */
package com.us150804.youlife.webview.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class CZBWebViewPresenter_MembersInjector implements MembersInjector<CZBWebViewPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are kept instead of values, so successive injectMembers calls can receive different
   * instances when the providers are unscoped.
   */
  public CZBWebViewPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<CZBWebViewPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CZBWebViewPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Calling this on a presenter after onDestroy fills the four fields again, because onDestroy
   * only sets them to null.
   */
  @Override
  public void injectMembers(CZBWebViewPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The setters write the presenter's fields directly, so those fields cannot be made private
   * without breaking these assignments.
   */
  public static void injectMErrorHandler(CZBWebViewPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CZBWebViewPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CZBWebViewPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CZBWebViewPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
