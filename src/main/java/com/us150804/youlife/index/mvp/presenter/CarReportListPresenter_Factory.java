/*
 * Builds CarReportListPresenter objects for dependency injection from six providers. get() passes
 * the stored providers to provideInstance. provideInstance asks the model and view providers for
 * the constructor arguments, then sets the error handler, application, image loader and app
 * manager fields through the static setters of CarReportListPresenter_MembersInjector. The
 * constructor always runs before those field writes, so the constructor sees all four fields still
 * null. create() only stores providers, and newCarReportListPresenter builds a presenter with no
 * field injection at all.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.index.mvp.contract.CarReportListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CarReportListPresenter_Factory implements Factory<CarReportListPresenter> {
  /**
   * Only modelProvider and rootViewProvider feed the constructor; the four providers below are
   * used for field writes after it.
   */
  private final Provider<CarReportListContract.Model> modelProvider;

  private final Provider<CarReportListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CarReportListPresenter_Factory(
      Provider<CarReportListContract.Model> modelProvider,
      Provider<CarReportListContract.View> rootViewProvider,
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
   * Every call runs new CarReportListPresenter, so two calls always return two distinct
   * presenters; any reuse must come from whoever calls get().
   */
  @Override
  public CarReportListPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static CarReportListPresenter provideInstance(
      Provider<CarReportListContract.Model> modelProvider,
      Provider<CarReportListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Each provider's get() is called once per presenter: model first, then view, then the four
    // field dependencies in the order below.
    CarReportListPresenter instance =
        new CarReportListPresenter(modelProvider.get(), rootViewProvider.get());
    CarReportListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CarReportListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CarReportListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CarReportListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Nothing is built here; the providers are only stored until get() runs.
   */
  public static CarReportListPresenter_Factory create(
      Provider<CarReportListContract.Model> modelProvider,
      Provider<CarReportListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CarReportListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The result keeps null mErrorHandler, mApplication, mImageLoader and mAppManager, since no
   * setter is called.
   */
  public static CarReportListPresenter newCarReportListPresenter(
      CarReportListContract.Model model, CarReportListContract.View rootView) {
    return new CarReportListPresenter(model, rootView);
  }
}
