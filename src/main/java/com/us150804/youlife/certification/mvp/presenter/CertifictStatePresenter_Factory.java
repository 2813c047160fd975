/*
 * Turns six providers into a CertifictStatePresenter. The model and view providers feed the
 * constructor, and the error handler, Application, image loader and app manager providers feed
 * four field writes done right after. The public constructor and the static create both just store
 * the providers. The static provideInstance does the work and get calls it with the stored ones,
 * so code holding the providers can build a presenter without a factory object.
 * newCertifictStatePresenter builds one with no field writes.
 */
package com.us150804.youlife.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.certification.mvp.contract.CertifictStateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new CertifictStatePresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class CertifictStatePresenter_Factory implements Factory<CertifictStatePresenter> {
  private final Provider<CertifictStateContract.Model> modelProvider;

  private final Provider<CertifictStateContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps references only; creating the factory asks no provider for a value.
   */
  public CertifictStatePresenter_Factory(
      Provider<CertifictStateContract.Model> modelProvider,
      Provider<CertifictStateContract.View> rootViewProvider,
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
  public CertifictStatePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Six provider calls per presenter: model and view first, then the four field providers in the
   * order written. No value is checked for null here.
   */
  public static CertifictStatePresenter provideInstance(
      Provider<CertifictStateContract.Model> modelProvider,
      Provider<CertifictStateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    CertifictStatePresenter instance = new CertifictStatePresenter(modelProvider.get(), rootViewProvider.get());
    // Happens after the constructor returns, so the constructor body cannot read these four
    // values.
    CertifictStatePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CertifictStatePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CertifictStatePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CertifictStatePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CertifictStatePresenter_Factory create(
      Provider<CertifictStateContract.Model> modelProvider,
      Provider<CertifictStateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CertifictStatePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructor only; this method does not set the four injected fields on the presenter it
   * returns.
   */
  public static CertifictStatePresenter newCertifictStatePresenter(
      CertifictStateContract.Model model, CertifictStateContract.View rootView) {
    return new CertifictStatePresenter(model, rootView);
  }
}
