/*
 * Supplies MyCardPresenter instances to Dagger. The six providers are stored at construction; each
 * get() builds a fresh presenter from the model and view providers and then injects the error
 * handler, Application, ImageLoader and AppManager through MyCardPresenter_MembersInjector's
 * static setters. No instance is reused between calls.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.MyCardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCardPresenter_Factory implements Factory<MyCardPresenter> {
  /**
   * Kept as providers so no dependency is resolved before get().
   */
  private final Provider<MyCardContract.Model> modelProvider;

  private final Provider<MyCardContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MyCardPresenter_Factory(
      Provider<MyCardContract.Model> modelProvider,
      Provider<MyCardContract.View> rootViewProvider,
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
   * Same steps as the static provideInstance; the factory object only supplies its stored
   * providers.
   */
  @Override
  public MyCardPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MyCardPresenter provideInstance(
      Provider<MyCardContract.Model> modelProvider,
      Provider<MyCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The presenter must exist before its fields can be injected, so construction precedes the
    // four setter calls.
    MyCardPresenter instance = new MyCardPresenter(modelProvider.get(), rootViewProvider.get());
    MyCardPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MyCardPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyCardPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MyCardPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static creator that wraps the providers without calling any of them.
   */
  public static MyCardPresenter_Factory create(
      Provider<MyCardContract.Model> modelProvider,
      Provider<MyCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyCardPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructor only: the injected fields remain null, so a members injector has to run before
   * they are usable.
   */
  public static MyCardPresenter newMyCardPresenter(
      MyCardContract.Model model, MyCardContract.View rootView) {
    return new MyCardPresenter(model, rootView);
  }
}
