/*
 * Builds YouZanPresenter instances for dependency injection. It keeps one provider per dependency.
 * Each get() asks every provider again, constructs the presenter from the model and view, then
 * sets the four remaining fields through YouZanPresenter_MembersInjector's static setters. The
 * static create and newYouZanPresenter methods let callers build the factory, or a bare presenter
 * without field injection.
 */
package com.us150804.youlife.youzan.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.youzan.mvp.contract.YouZanContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class YouZanPresenter_Factory implements Factory<YouZanPresenter> {
  /**
   * Providers are held instead of values, so each get() fetches its dependencies anew.
   */
  private final Provider<YouZanContract.Model> modelProvider;
  private final Provider<YouZanContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public YouZanPresenter_Factory(
      Provider<YouZanContract.Model> modelProvider,
      Provider<YouZanContract.View> rootViewProvider,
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
  public YouZanPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Runs the constructor first and the field setters after it, so the fields land on a fully built
   * object. Every call returns a new presenter, because nothing here is cached.
   */
  public static YouZanPresenter provideInstance(
      Provider<YouZanContract.Model> modelProvider,
      Provider<YouZanContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    YouZanPresenter instance = new YouZanPresenter(modelProvider.get(), rootViewProvider.get());
    YouZanPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    YouZanPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    YouZanPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    YouZanPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is fetched from them until get() is called.
   */
  public static YouZanPresenter_Factory create(
      Provider<YouZanContract.Model> modelProvider,
      Provider<YouZanContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new YouZanPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Unlike provideInstance, this leaves mErrorHandler, mApplication, mImageLoader and mAppManager
   * unset, so callers that need them must set them afterwards.
   */
  public static YouZanPresenter newYouZanPresenter(YouZanContract.Model model, YouZanContract.View rootView) {
    return new YouZanPresenter(model, rootView);
  }
}
