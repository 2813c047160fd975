/*
 * Builds NewsNoticeDetailPresenter from six providers. The model and view go to the constructor.
 * The error handler, application, image loader and app manager are then set on the fields through
 * the members injector. Each get() asks every provider again, so a new presenter results unless
 * the providers or an outer scope reuse instances.
 */
package com.us150804.youlife.newsnotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsNoticeDetailPresenter_Factory implements Factory<NewsNoticeDetailPresenter> {
  /**
   * Providers are stored rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<NewsNoticeDetailContract.Model> modelProvider;

  private final Provider<NewsNoticeDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public NewsNoticeDetailPresenter_Factory(
      Provider<NewsNoticeDetailContract.Model> modelProvider,
      Provider<NewsNoticeDetailContract.View> rootViewProvider,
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
  public NewsNoticeDetailPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Resolves each provider once for this presenter.
   */
  public static NewsNoticeDetailPresenter provideInstance(
      Provider<NewsNoticeDetailContract.Model> modelProvider,
      Provider<NewsNoticeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor must run first, because the field setters below need the created instance.
    NewsNoticeDetailPresenter instance =
        new NewsNoticeDetailPresenter(modelProvider.get(), rootViewProvider.get());
    NewsNoticeDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    NewsNoticeDetailPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    NewsNoticeDetailPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    NewsNoticeDetailPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no dependency is requested here.
   */
  public static NewsNoticeDetailPresenter_Factory create(
      Provider<NewsNoticeDetailContract.Model> modelProvider,
      Provider<NewsNoticeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new NewsNoticeDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter without field injection, so its four injected fields stay null until the
   * members injector runs on it.
   */
  public static NewsNoticeDetailPresenter newNewsNoticeDetailPresenter(
      NewsNoticeDetailContract.Model model, NewsNoticeDetailContract.View rootView) {
    return new NewsNoticeDetailPresenter(model, rootView);
  }
}
