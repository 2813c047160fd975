/*
 * Creates MyHousePresenter instances for Dagger from six stored providers. On each get() the model
 * and view providers feed the constructor, after which the four field dependencies are pulled and
 * set through MyHousePresenter_MembersInjector's static setters. A new presenter is built, and
 * every provider consulted, on each call.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.MyHouseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyHousePresenter_Factory implements Factory<MyHousePresenter> {
  /**
   * Stored unresolved; values are only fetched when get() runs.
   */
  private final Provider<MyHouseContract.Model> modelProvider;

  private final Provider<MyHouseContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MyHousePresenter_Factory(
      Provider<MyHouseContract.Model> modelProvider,
      Provider<MyHouseContract.View> rootViewProvider,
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
   * Hands the stored providers to the static provideInstance, which holds the actual build steps.
   */
  @Override
  public MyHousePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MyHousePresenter provideInstance(
      Provider<MyHouseContract.Model> modelProvider,
      Provider<MyHouseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Fields can only be set on an existing instance, so the constructor runs before the four
    // injections.
    MyHousePresenter instance = new MyHousePresenter(modelProvider.get(), rootViewProvider.get());
    MyHousePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MyHousePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyHousePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MyHousePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; resolving happens later in get().
   */
  public static MyHousePresenter_Factory create(
      Provider<MyHouseContract.Model> modelProvider,
      Provider<MyHouseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyHousePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds without field injection, so the four injected fields stay null until injected
   * separately.
   */
  public static MyHousePresenter newMyHousePresenter(
      MyHouseContract.Model model, MyHouseContract.View rootView) {
    return new MyHousePresenter(model, rootView);
  }
}
