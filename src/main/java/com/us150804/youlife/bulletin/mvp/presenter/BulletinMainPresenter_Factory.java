/*
 * Dagger factory that builds BulletinMainPresenter. It calls the constructor with the model and
 * view, then sets the error handler, application, image loader, app manager and list adapter
 * through the members injector's static setters. All seven providers are stored untouched and
 * queried on each get or provideInstance call. Every call therefore builds a new presenter from
 * new provider values.
 */
package com.us150804.youlife.bulletin.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.bulletin.mvp.contract.BulletinMainContract;
import com.us150804.youlife.bulletin.mvp.view.adapter.BulletinMainAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BulletinMainPresenter_Factory implements Factory<BulletinMainPresenter> {
  private final Provider<BulletinMainContract.Model> modelProvider;

  private final Provider<BulletinMainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the adapter that the presenter fills with bulletin pages.
   */
  private final Provider<BulletinMainAdapter> mAdapterProvider;

  /**
   * Keeps each provider as given; none of them is called here.
   */
  public BulletinMainPresenter_Factory(
      Provider<BulletinMainContract.Model> modelProvider,
      Provider<BulletinMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<BulletinMainAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public BulletinMainPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  /**
   * The presenter's constructor runs before any field is set, so mAdapter and the services are
   * null until the five setter calls below finish.
   */
  public static BulletinMainPresenter provideInstance(
      Provider<BulletinMainContract.Model> modelProvider,
      Provider<BulletinMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<BulletinMainAdapter> mAdapterProvider) {
    BulletinMainPresenter instance =
        new BulletinMainPresenter(modelProvider.get(), rootViewProvider.get());
    BulletinMainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BulletinMainPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BulletinMainPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BulletinMainPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The adapter must be set before getBulletinList is used, since every response and error path
    // reads or writes it.
    BulletinMainPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the seven providers in a new factory without resolving any of
   * them.
   */
  public static BulletinMainPresenter_Factory create(
      Provider<BulletinMainContract.Model> modelProvider,
      Provider<BulletinMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<BulletinMainAdapter> mAdapterProvider) {
    return new BulletinMainPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  /**
   * Builds the presenter without field injection, so mAdapter and the four services stay null. The
   * members injector must be applied before getBulletinList is used.
   */
  public static BulletinMainPresenter newBulletinMainPresenter(
      BulletinMainContract.Model model, BulletinMainContract.View rootView) {
    return new BulletinMainPresenter(model, rootView);
  }
}
