/*
 * Produces CertificationFaceNextPresenter instances. get() forwards all six providers to
 * provideInstance, which constructs the presenter from the model and view and then writes the four
 * remaining fields through CertificationFaceNextPresenter_MembersInjector. No instance is kept, so
 * each get() builds a fresh presenter and draws a value from every provider, and any scoping has
 * to come from the providers themselves.
 */
package com.us150804.youlife.webview.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.webview.mvp.contract.CertificationFaceNextContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CertificationFaceNextPresenter_Factory implements Factory<CertificationFaceNextPresenter> {
  private final Provider<CertificationFaceNextContract.Model> modelProvider;

  private final Provider<CertificationFaceNextContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The providers are only stored, and none is read until get(), so a failing provider surfaces
   * when a presenter is created rather than here.
   */
  public CertificationFaceNextPresenter_Factory(
      Provider<CertificationFaceNextContract.Model> modelProvider,
      Provider<CertificationFaceNextContract.View> rootViewProvider,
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
  public CertificationFaceNextPresenter get() {
    // provideInstance is static and reads no factory state, so calling it directly with the same
    // providers gives the same result as get().
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CertificationFaceNextPresenter provideInstance(
      Provider<CertificationFaceNextContract.Model> modelProvider,
      Provider<CertificationFaceNextContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The model and view providers are read first for the constructor, so they are requested
    // before any of the four helper providers.
    CertificationFaceNextPresenter instance = new CertificationFaceNextPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are written in the order error handler, Application, image loader, app manager. The
    // constructor body has already run by then, so it sees none of them.
    CertificationFaceNextPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CertificationFaceNextPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CertificationFaceNextPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CertificationFaceNextPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CertificationFaceNextPresenter_Factory create(
      Provider<CertificationFaceNextContract.Model> modelProvider,
      Provider<CertificationFaceNextContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CertificationFaceNextPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips field injection, which leaves all four helpers null until something sets them.
   */
  public static CertificationFaceNextPresenter newCertificationFaceNextPresenter(
      CertificationFaceNextContract.Model model, CertificationFaceNextContract.View rootView) {
    return new CertificationFaceNextPresenter(model, rootView);
  }
}
