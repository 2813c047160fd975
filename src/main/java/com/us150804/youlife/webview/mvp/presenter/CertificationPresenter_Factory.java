/*
 * Produces CertificationPresenter objects. The contract model and view are passed into the
 * constructor, then four helper fields (error handler, Application, image loader, app manager) are
 * filled through CertificationPresenter_MembersInjector. The factory holds six providers and reads
 * them only inside provideInstance, which get calls. Every build takes one fresh value from each
 * provider, so two presenters share a model or view only if the providers return the same object.
 */
package com.us150804.youlife.webview.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.webview.mvp.contract.CertificationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new CertificationPresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class CertificationPresenter_Factory implements Factory<CertificationPresenter> {
  private final Provider<CertificationContract.Model> modelProvider;

  private final Provider<CertificationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CertificationPresenter_Factory(
      Provider<CertificationContract.Model> modelProvider,
      Provider<CertificationContract.View> rootViewProvider,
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
  public CertificationPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CertificationPresenter provideInstance(
      Provider<CertificationContract.Model> modelProvider,
      Provider<CertificationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Order is model, view, construction, then the four helpers. If any provider throws, the
    // partly built presenter is dropped and nothing is returned.
    CertificationPresenter instance = new CertificationPresenter(modelProvider.get(), rootViewProvider.get());
    // The helpers are set after the constructor returns, so the constructor cannot use them
    // through this factory's values.
    CertificationPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CertificationPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CertificationPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CertificationPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers; no provider is read here.
   */
  public static CertificationPresenter_Factory create(
      Provider<CertificationContract.Model> modelProvider,
      Provider<CertificationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CertificationPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructor-only path. The four helper fields are left as the constructor sets them unless the
   * caller assigns them afterwards.
   */
  public static CertificationPresenter newCertificationPresenter(
      CertificationContract.Model model, CertificationContract.View rootView) {
    return new CertificationPresenter(model, rootView);
  }
}
