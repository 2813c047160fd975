/*
 * Builds CarReportingPresenter instances: the factory keeps one Provider per dependency, and each
 * get() resolves the model and view for the constructor, then pulls the error handler,
 * application, image loader and app manager and assigns them through
 * CarReportingPresenter_MembersInjector. Constructor arguments are resolved before any field
 * value, so the presenter exists before its fields are set. create() and the constructor only
 * store the providers; nothing is resolved until get() or provideInstance() runs.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.index.mvp.contract.CarReportingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CarReportingPresenter_Factory
    implements Factory<CarReportingPresenter> {
  private final Provider<CarReportingContract.Model> modelProvider;

  private final Provider<CarReportingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CarReportingPresenter_Factory(
      Provider<CarReportingContract.Model> modelProvider,
      Provider<CarReportingContract.View> rootViewProvider,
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
  public CarReportingPresenter get() {
    // Delegates to the static provideInstance with the stored providers, so each call constructs a
    // new presenter; whether the dependencies are shared depends on what each provider returns.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CarReportingPresenter provideInstance(
      Provider<CarReportingContract.Model> modelProvider,
      Provider<CarReportingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only the model and view go through the constructor; the other four dependencies are assigned
    // on the next lines, so they are still unset while the constructor body runs.
    CarReportingPresenter instance = new CarReportingPresenter(modelProvider.get(), rootViewProvider.get());
    CarReportingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CarReportingPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CarReportingPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CarReportingPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CarReportingPresenter_Factory create(
      Provider<CarReportingContract.Model> modelProvider,
      Provider<CarReportingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CarReportingPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter from a ready model and view without touching any provider, so the four
   * injected fields stay null unless the caller sets them.
   */
  public static CarReportingPresenter newCarReportingPresenter(
      CarReportingContract.Model model, CarReportingContract.View rootView) {
    return new CarReportingPresenter(model, rootView);
  }
}
