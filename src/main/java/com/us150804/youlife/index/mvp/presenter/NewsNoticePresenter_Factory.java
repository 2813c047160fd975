package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.index.mvp.contract.NewsNoticeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsNoticePresenter_Factory implements Factory<NewsNoticePresenter> {
  private final Provider<NewsNoticeContract.Model> modelProvider;

  private final Provider<NewsNoticeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public NewsNoticePresenter_Factory(
      Provider<NewsNoticeContract.Model> modelProvider,
      Provider<NewsNoticeContract.View> rootViewProvider,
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
  public NewsNoticePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static NewsNoticePresenter provideInstance(
      Provider<NewsNoticeContract.Model> modelProvider,
      Provider<NewsNoticeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    NewsNoticePresenter instance =
        new NewsNoticePresenter(modelProvider.get(), rootViewProvider.get());
    NewsNoticePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NewsNoticePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NewsNoticePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NewsNoticePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static NewsNoticePresenter_Factory create(
      Provider<NewsNoticeContract.Model> modelProvider,
      Provider<NewsNoticeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new NewsNoticePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static NewsNoticePresenter newNewsNoticePresenter(
      NewsNoticeContract.Model model, NewsNoticeContract.View rootView) {
    return new NewsNoticePresenter(model, rootView);
  }
}
