/*
 * Builds RecordsDetailPresenter objects with all their dependencies in place. get forwards its six
 * providers to provideInstance. provideInstance constructs the presenter from the model and view,
 * then fills its four fields through the static methods of RecordsDetailPresenter_MembersInjector.
 * create only stores the providers, and newRecordsDetailPresenter constructs a presenter without
 * filling any field.
 */
package com.us150804.youlife.propertypay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.propertypay.mvp.contract.RecordsDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecordsDetailPresenter_Factory implements Factory<RecordsDetailPresenter> {
  /**
   * Model and view go to the constructor; the remaining four providers serve field injection.
   */
  private final Provider<RecordsDetailContract.Model> modelProvider;

  private final Provider<RecordsDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RecordsDetailPresenter_Factory(
      Provider<RecordsDetailContract.Model> modelProvider,
      Provider<RecordsDetailContract.View> rootViewProvider,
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
   * Each call builds a new presenter and calls every provider's get once; this class keeps no
   * instance between calls.
   */
  @Override
  public RecordsDetailPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static RecordsDetailPresenter provideInstance(
      Provider<RecordsDetailContract.Model> modelProvider,
      Provider<RecordsDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The presenter must exist before its fields can be set, so construction comes first. The
    // fields then follow the same order as injectMembers: error handler, application, image
    // loader, app manager.
    RecordsDetailPresenter instance =
        new RecordsDetailPresenter(modelProvider.get(), rootViewProvider.get());
    RecordsDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    RecordsDetailPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    RecordsDetailPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    RecordsDetailPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them; nothing is built until get.
   */
  public static RecordsDetailPresenter_Factory create(
      Provider<RecordsDetailContract.Model> modelProvider,
      Provider<RecordsDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RecordsDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose four injected fields are still null. queryChargeReceiptDetail hands
   * mErrorHandler to its subscriber, so the caller should inject the fields before using it.
   */
  public static RecordsDetailPresenter newRecordsDetailPresenter(
      RecordsDetailContract.Model model, RecordsDetailContract.View rootView) {
    return new RecordsDetailPresenter(model, rootView);
  }
}
