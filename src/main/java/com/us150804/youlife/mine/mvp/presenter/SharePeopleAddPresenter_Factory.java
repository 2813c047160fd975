/*
 * Produces SharePeopleAddPresenter objects for Dagger. The six providers given to the constructor
 * or to create() are kept until get(), which passes them to provideInstance. That method reads the
 * model and view for the constructor, then reads the other four and stores them on the presenter
 * through SharePeopleAddPresenter_MembersInjector's static setters. newSharePeopleAddPresenter is
 * the route that uses the constructor alone.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.SharePeopleAddContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SharePeopleAddPresenter_Factory implements Factory<SharePeopleAddPresenter> {
  private final Provider<SharePeopleAddContract.Model> modelProvider;

  private final Provider<SharePeopleAddContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SharePeopleAddPresenter_Factory(
      Provider<SharePeopleAddContract.Model> modelProvider,
      Provider<SharePeopleAddContract.View> rootViewProvider,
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
   * Builds a brand-new presenter on every call; this class holds no reference to any presenter it
   * made before.
   */
  @Override
  public SharePeopleAddPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SharePeopleAddPresenter provideInstance(
      Provider<SharePeopleAddContract.Model> modelProvider,
      Provider<SharePeopleAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction comes first because the setters write into the object; the model and view reach
    // BasePresenter through the constructor.
    SharePeopleAddPresenter instance = new SharePeopleAddPresenter(modelProvider.get(), rootViewProvider.get());
    // The four setters are called in the order error handler, application, image loader, app
    // manager, each with a value read from its provider just before the call.
    SharePeopleAddPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SharePeopleAddPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SharePeopleAddPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SharePeopleAddPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the public constructor; no provider is read yet.
   */
  public static SharePeopleAddPresenter_Factory create(
      Provider<SharePeopleAddContract.Model> modelProvider,
      Provider<SharePeopleAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SharePeopleAddPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Leaves mErrorHandler, mAppManager, mImageLoader and mApplication null. addMyHouseSharePeople
   * passes mErrorHandler to its subscriber, so the caller has to assign these fields before
   * sending a request.
   */
  public static SharePeopleAddPresenter newSharePeopleAddPresenter(
      SharePeopleAddContract.Model model, SharePeopleAddContract.View rootView) {
    return new SharePeopleAddPresenter(model, rootView);
  }
}
