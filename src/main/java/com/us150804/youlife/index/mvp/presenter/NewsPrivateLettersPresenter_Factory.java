package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.index.mvp.contract.NewsPrivateLettersContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPrivateLettersPresenter_Factory implements Factory<NewsPrivateLettersPresenter> {
  private final Provider<NewsPrivateLettersContract.Model> modelProvider;

  private final Provider<NewsPrivateLettersContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public NewsPrivateLettersPresenter_Factory(
      Provider<NewsPrivateLettersContract.Model> modelProvider,
      Provider<NewsPrivateLettersContract.View> rootViewProvider,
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
  public NewsPrivateLettersPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static NewsPrivateLettersPresenter provideInstance(
      Provider<NewsPrivateLettersContract.Model> modelProvider,
      Provider<NewsPrivateLettersContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    NewsPrivateLettersPresenter instance =
        new NewsPrivateLettersPresenter(modelProvider.get(), rootViewProvider.get());
    NewsPrivateLettersPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NewsPrivateLettersPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NewsPrivateLettersPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NewsPrivateLettersPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static NewsPrivateLettersPresenter_Factory create(
      Provider<NewsPrivateLettersContract.Model> modelProvider,
      Provider<NewsPrivateLettersContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new NewsPrivateLettersPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static NewsPrivateLettersPresenter newNewsPrivateLettersPresenter(
      NewsPrivateLettersContract.Model model, NewsPrivateLettersContract.View rootView) {
    return new NewsPrivateLettersPresenter(model, rootView);
  }
}
