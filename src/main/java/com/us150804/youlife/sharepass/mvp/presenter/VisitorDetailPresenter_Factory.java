/*
 * Creates VisitorDetailPresenter objects for the injection graph from six final provider fields.
 * The get method hands them to the static provideInstance. That method builds the presenter from
 * the model and view, then fills its error handler, application, image loader and app manager
 * through VisitorDetailPresenter_MembersInjector's static setters. The create method wraps the
 * constructor, and newVisitorDetailPresenter builds a presenter without the field step.
 */
package com.us150804.youlife.sharepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.sharepass.mvp.contract.VisitorDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new VisitorDetailPresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class VisitorDetailPresenter_Factory implements Factory<VisitorDetailPresenter> {
  /**
   * Read first on each build for the model argument; the view provider follows, since Java
   * evaluates arguments left to right.
   */
  private final Provider<VisitorDetailContract.Model> modelProvider;

  private final Provider<VisitorDetailContract.View> rootViewProvider;

  /**
   * This and the next three providers are read after the constructor returns, in the order
   * declared here.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VisitorDetailPresenter_Factory(
      Provider<VisitorDetailContract.Model> modelProvider,
      Provider<VisitorDetailContract.View> rootViewProvider,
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
  public VisitorDetailPresenter get() {
    // Nothing is cached, so two calls give two presenters and query every provider twice.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static VisitorDetailPresenter provideInstance(
      Provider<VisitorDetailContract.Model> modelProvider,
      Provider<VisitorDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any of the four fields below is assigned, so it cannot depend on
    // values from those providers.
    VisitorDetailPresenter instance = new VisitorDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // A throw from any provider here on leaves provideInstance, and the partly filled presenter is
    // never returned.
    VisitorDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VisitorDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VisitorDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VisitorDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static VisitorDetailPresenter_Factory create(
      Provider<VisitorDetailContract.Model> modelProvider,
      Provider<VisitorDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Only keeps the providers; none is read until get runs.
    return new VisitorDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static VisitorDetailPresenter newVisitorDetailPresenter(
      VisitorDetailContract.Model model, VisitorDetailContract.View rootView) {
    // Leaves the four fields as the constructor left them; a caller using this must set the error
    // handler, application, image loader and app manager itself.
    return new VisitorDetailPresenter(model, rootView);
  }
}
