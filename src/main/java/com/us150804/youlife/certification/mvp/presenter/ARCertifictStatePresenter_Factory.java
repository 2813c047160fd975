/*
 * Builds ARCertifictStatePresenter objects. The model and view from two providers go into the
 * presenter's constructor, and four more providers fill its error handler, Application, image
 * loader and app manager fields. get simply forwards its stored providers to the static
 * provideInstance. provideInstance does the construction and then the four field writes through
 * ARCertifictStatePresenter_MembersInjector's static methods. newARCertifictStatePresenter is the
 * bare constructor call, with none of those four fields set here.
 */
package com.us150804.youlife.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.certification.mvp.contract.ARCertifictStateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new ARCertifictStatePresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class ARCertifictStatePresenter_Factory implements Factory<ARCertifictStatePresenter> {
  private final Provider<ARCertifictStateContract.Model> modelProvider;

  private final Provider<ARCertifictStateContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the six providers only; no presenter or dependency is made until get.
   */
  public ARCertifictStatePresenter_Factory(
      Provider<ARCertifictStateContract.Model> modelProvider,
      Provider<ARCertifictStateContract.View> rootViewProvider,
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
  public ARCertifictStatePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Provider calls happen in a fixed order: model, then view (left to right as constructor
   * arguments), then error handler, Application, image loader and app manager. One presenter
   * therefore costs six provider calls. If a provider throws, the partly filled presenter is
   * dropped and never returned.
   */
  public static ARCertifictStatePresenter provideInstance(
      Provider<ARCertifictStateContract.Model> modelProvider,
      Provider<ARCertifictStateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    ARCertifictStatePresenter instance = new ARCertifictStatePresenter(modelProvider.get(), rootViewProvider.get());
    // Injection happens after the constructor returns, so the constructor body cannot rely on
    // these four fields.
    ARCertifictStatePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ARCertifictStatePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ARCertifictStatePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ARCertifictStatePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ARCertifictStatePresenter_Factory create(
      Provider<ARCertifictStateContract.Model> modelProvider,
      Provider<ARCertifictStateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ARCertifictStatePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips member injection. The four fields are left as the constructor leaves them unless the
   * caller sets them, for example with the MembersInjector's static methods.
   */
  public static ARCertifictStatePresenter newARCertifictStatePresenter(
      ARCertifictStateContract.Model model, ARCertifictStateContract.View rootView) {
    return new ARCertifictStatePresenter(model, rootView);
  }
}
