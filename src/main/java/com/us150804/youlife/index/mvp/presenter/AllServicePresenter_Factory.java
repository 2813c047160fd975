/*
 * Builds AllServicePresenter instances from six providers. Model and view go to the constructor;
 * the error handler, Application, ImageLoader and AppManager are then set through
 * AllServicePresenter_MembersInjector's static helpers. get delegates to provideInstance, which
 * pulls fresh values from every provider on each call. Nothing is cached here, so each get yields
 * a new presenter unless a caller wraps this factory in a memoizing provider. The static create
 * method is how the factory itself is obtained.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.index.mvp.contract.AllServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllServicePresenter_Factory implements Factory<AllServicePresenter> {
  private final Provider<AllServiceContract.Model> modelProvider;

  private final Provider<AllServiceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AllServicePresenter_Factory(
      Provider<AllServiceContract.Model> modelProvider,
      Provider<AllServiceContract.View> rootViewProvider,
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
   * Each call builds another presenter; two get calls give two distinct instances.
   */
  @Override
  public AllServicePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The constructor runs first, then field injection, because the fields can only be set on an
   * existing instance. A provider that throws stops the build before any presenter is returned.
   */
  public static AllServicePresenter provideInstance(
      Provider<AllServiceContract.Model> modelProvider,
      Provider<AllServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    AllServicePresenter instance =
        new AllServicePresenter(modelProvider.get(), rootViewProvider.get());
    AllServicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AllServicePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AllServicePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AllServicePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static AllServicePresenter_Factory create(
      Provider<AllServiceContract.Model> modelProvider,
      Provider<AllServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AllServicePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from model and view only; the four injected fields stay null until set
   * separately.
   */
  public static AllServicePresenter newAllServicePresenter(
      AllServiceContract.Model model, AllServiceContract.View rootView) {
    return new AllServicePresenter(model, rootView);
  }
}
