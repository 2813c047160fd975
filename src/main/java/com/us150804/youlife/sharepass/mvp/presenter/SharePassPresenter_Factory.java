/*
 * Builds SharePassPresenter objects from six providers stored once at construction. The get method
 * delegates to the static provideInstance, which creates the presenter from a model and a view. It
 * then assigns the error handler, application, image loader and app manager through
 * SharePassPresenter_MembersInjector's static setters. The create method is a static form of the
 * constructor, and newSharePassPresenter covers only the constructor step.
 */
package com.us150804.youlife.sharepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.sharepass.mvp.contract.SharePassContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new SharePassPresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class SharePassPresenter_Factory implements Factory<SharePassPresenter> {
  /**
   * Supplies the first constructor argument and is asked before the view provider on every build.
   */
  private final Provider<SharePassContract.Model> modelProvider;

  private final Provider<SharePassContract.View> rootViewProvider;

  /**
   * Used only after construction, together with the next three providers; each is asked once per
   * build.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SharePassPresenter_Factory(
      Provider<SharePassContract.Model> modelProvider,
      Provider<SharePassContract.View> rootViewProvider,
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
  public SharePassPresenter get() {
    // Each call yields a new presenter; no instance is kept in the factory.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SharePassPresenter provideInstance(
      Provider<SharePassContract.Model> modelProvider,
      Provider<SharePassContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Model and view are set by the constructor, so they are present before any field setter runs.
    SharePassPresenter instance = new SharePassPresenter(modelProvider.get(), rootViewProvider.get());
    // Setters run in a fixed order; a throwing provider stops them, and get throws rather than
    // returning a presenter.
    SharePassPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SharePassPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SharePassPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SharePassPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static SharePassPresenter_Factory create(
      Provider<SharePassContract.Model> modelProvider,
      Provider<SharePassContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Stores the providers without reading them; values are fetched once per get call.
    return new SharePassPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SharePassPresenter newSharePassPresenter(
      SharePassContract.Model model, SharePassContract.View rootView) {
    // Performs construction only; the four fields filled by provideInstance are left for the
    // caller to set.
    return new SharePassPresenter(model, rootView);
  }
}
