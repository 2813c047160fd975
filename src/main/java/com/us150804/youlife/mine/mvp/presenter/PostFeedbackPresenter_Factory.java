package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.PostFeedbackContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PostFeedbackPresenter_Factory implements Factory<PostFeedbackPresenter> {
  private final Provider<PostFeedbackContract.Model> modelProvider;

  private final Provider<PostFeedbackContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PostFeedbackPresenter_Factory(
      Provider<PostFeedbackContract.Model> modelProvider,
      Provider<PostFeedbackContract.View> rootViewProvider,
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
  public PostFeedbackPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static PostFeedbackPresenter provideInstance(
      Provider<PostFeedbackContract.Model> modelProvider,
      Provider<PostFeedbackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    PostFeedbackPresenter instance = new PostFeedbackPresenter(modelProvider.get(), rootViewProvider.get());
    PostFeedbackPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PostFeedbackPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PostFeedbackPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PostFeedbackPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static PostFeedbackPresenter_Factory create(
      Provider<PostFeedbackContract.Model> modelProvider,
      Provider<PostFeedbackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PostFeedbackPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static PostFeedbackPresenter newPostFeedbackPresenter(
      PostFeedbackContract.Model model, PostFeedbackContract.View rootView) {
    return new PostFeedbackPresenter(model, rootView);
  }
}
