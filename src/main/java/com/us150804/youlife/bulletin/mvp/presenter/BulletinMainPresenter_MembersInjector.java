/*
 * Dagger members injector for BulletinMainPresenter that sets its five package-private injected
 * fields, including the list adapter, on an existing instance. injectMembers takes one value from
 * each provider and passes it to the matching static setter. The factory calls the same setters
 * after it constructs the presenter.
 */
package com.us150804.youlife.bulletin.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.bulletin.mvp.view.adapter.BulletinMainAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BulletinMainPresenter_MembersInjector implements MembersInjector<BulletinMainPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Provider for the adapter that getBulletinList writes pages into.
   */
  private final Provider<BulletinMainAdapter> mAdapterProvider;

  /**
   * Stores the providers only; they are resolved on each injectMembers call.
   */
  public BulletinMainPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<BulletinMainAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static constructor that Dagger components use to obtain this injector.
   */
  public static MembersInjector<BulletinMainPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<BulletinMainAdapter> mAdapterProvider) {
    return new BulletinMainPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  @Override
  public void injectMembers(BulletinMainPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Each setter assigns one field directly without checks, so whatever the provider returns,
   * including null, is stored.
   */
  public static void injectMErrorHandler(BulletinMainPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BulletinMainPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BulletinMainPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BulletinMainPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Sets the adapter used by the refresh, load-more and error paths of getBulletinList.
   */
  public static void injectMAdapter(BulletinMainPresenter instance, BulletinMainAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
