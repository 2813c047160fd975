package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.SharePeopleModifyDateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SharePeopleModifyDatePresenter_Factory implements Factory<SharePeopleModifyDatePresenter> {
  private final Provider<SharePeopleModifyDateContract.Model> modelProvider;

  private final Provider<SharePeopleModifyDateContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SharePeopleModifyDatePresenter_Factory(
      Provider<SharePeopleModifyDateContract.Model> modelProvider,
      Provider<SharePeopleModifyDateContract.View> rootViewProvider,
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
  public SharePeopleModifyDatePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SharePeopleModifyDatePresenter provideInstance(
      Provider<SharePeopleModifyDateContract.Model> modelProvider,
      Provider<SharePeopleModifyDateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    SharePeopleModifyDatePresenter instance = new SharePeopleModifyDatePresenter(modelProvider.get(), rootViewProvider.get());
    SharePeopleModifyDatePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SharePeopleModifyDatePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SharePeopleModifyDatePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SharePeopleModifyDatePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static SharePeopleModifyDatePresenter_Factory create(
      Provider<SharePeopleModifyDateContract.Model> modelProvider,
      Provider<SharePeopleModifyDateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SharePeopleModifyDatePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SharePeopleModifyDatePresenter newSharePeopleModifyDatePresenter(
      SharePeopleModifyDateContract.Model model, SharePeopleModifyDateContract.View rootView) {
    return new SharePeopleModifyDatePresenter(model, rootView);
  }
}
