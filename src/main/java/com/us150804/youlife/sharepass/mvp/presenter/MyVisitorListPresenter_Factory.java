/*
 * Creates MyVisitorListPresenter objects for the injection graph from six providers held in final
 * fields. The get method passes them to the static provideInstance. That method builds the
 * presenter from the model and view, then sets its error handler, application, image loader and
 * app manager through MyVisitorListPresenter_MembersInjector's static setters. The create method
 * wraps the constructor, and newMyVisitorListPresenter stops after construction.
 */
package com.us150804.youlife.sharepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.sharepass.mvp.contract.MyVisitorListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new MyVisitorListPresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class MyVisitorListPresenter_Factory implements Factory<MyVisitorListPresenter> {
  /**
   * Read first on each build for the constructor's model argument, before the view provider,
   * because Java evaluates arguments left to right.
   */
  private final Provider<MyVisitorListContract.Model> modelProvider;

  private final Provider<MyVisitorListContract.View> rootViewProvider;

  /**
   * This and the three providers after it are read only once the constructor has returned, in
   * declaration order.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MyVisitorListPresenter_Factory(
      Provider<MyVisitorListContract.Model> modelProvider,
      Provider<MyVisitorListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public MyVisitorListPresenter get() {
    // Builds a fresh presenter each time and re-reads all six providers; nothing is remembered
    // between calls.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static MyVisitorListPresenter provideInstance(
      Provider<MyVisitorListContract.Model> modelProvider,
      Provider<MyVisitorListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The constructor cannot use values from the four field providers, since those are assigned
    // only after it returns.
    MyVisitorListPresenter instance = new MyVisitorListPresenter(modelProvider.get(), rootViewProvider.get());
    // If any provider throws from here on, the exception propagates out of get and the partly
    // filled presenter is discarded.
    MyVisitorListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MyVisitorListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyVisitorListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MyVisitorListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static MyVisitorListPresenter_Factory create(
      Provider<MyVisitorListContract.Model> modelProvider,
      Provider<MyVisitorListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Only captures the providers; none is read before the first get.
    return new MyVisitorListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static MyVisitorListPresenter newMyVisitorListPresenter(
      MyVisitorListContract.Model model, MyVisitorListContract.View rootView) {
    // Omits the four field setters, so a caller using this must provide the error handler,
    // application, image loader and app manager itself.
    return new MyVisitorListPresenter(model, rootView);
  }
}
