/*
 * Builds NewsNoticeInfoPresenter for Dagger. It constructs the presenter with the model and view
 * taken from their providers, then fills the presenter's four injected fields through the static
 * helpers of NewsNoticeInfoPresenter_MembersInjector. get() delegates to provideInstance, which
 * pulls a value from each provider on every call and keeps nothing itself. create wraps the six
 * providers, while newNewsNoticeInfoPresenter builds a presenter without any field injection.
 */
package com.us150804.youlife.newsnotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsNoticeInfoPresenter_Factory implements Factory<NewsNoticeInfoPresenter> {
  /**
   * The model and view providers feed the constructor.
   */
  private final Provider<NewsNoticeInfoContract.Model> modelProvider;

  private final Provider<NewsNoticeInfoContract.View> rootViewProvider;

  /**
   * These four providers feed field injection after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public NewsNoticeInfoPresenter_Factory(
      Provider<NewsNoticeInfoContract.Model> modelProvider,
      Provider<NewsNoticeInfoContract.View> rootViewProvider,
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
  public NewsNoticeInfoPresenter get() {
    // Builds a new presenter on each call; this factory caches no instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static NewsNoticeInfoPresenter provideInstance(
      Provider<NewsNoticeInfoContract.Model> modelProvider,
      Provider<NewsNoticeInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs first so the instance exists before its fields are assigned: error
    // handler, application, image loader, then app manager.
    NewsNoticeInfoPresenter instance = new NewsNoticeInfoPresenter(modelProvider.get(), rootViewProvider.get());
    NewsNoticeInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NewsNoticeInfoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NewsNoticeInfoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NewsNoticeInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static NewsNoticeInfoPresenter_Factory create(
      Provider<NewsNoticeInfoContract.Model> modelProvider,
      Provider<NewsNoticeInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new NewsNoticeInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * A presenter built here has all four injected fields left null.
   */
  public static NewsNoticeInfoPresenter newNewsNoticeInfoPresenter(
      NewsNoticeInfoContract.Model model, NewsNoticeInfoContract.View rootView) {
    return new NewsNoticeInfoPresenter(model, rootView);
  }
}
