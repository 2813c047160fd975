/*
 * Creates CertificationFacePresenter objects in two stages. The model and the view go through the
 * constructor. The error handler, Application, image loader and app manager are then written into
 * fields via CertificationFacePresenter_MembersInjector. The factory stores six providers and uses
 * them only when get forwards to the static provideInstance. Each call reads each of the six
 * providers once, so if a provider hands out new objects, every presenter gets its own model and
 * view.
 */
package com.us150804.youlife.webview.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.webview.mvp.contract.CertificationFaceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new CertificationFacePresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class CertificationFacePresenter_Factory implements Factory<CertificationFacePresenter> {
  private final Provider<CertificationFaceContract.Model> modelProvider;

  private final Provider<CertificationFaceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CertificationFacePresenter_Factory(
      Provider<CertificationFaceContract.Model> modelProvider,
      Provider<CertificationFaceContract.View> rootViewProvider,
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
  public CertificationFacePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CertificationFacePresenter provideInstance(
      Provider<CertificationFaceContract.Model> modelProvider,
      Provider<CertificationFaceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The model is fetched before the view, and both before any helper. The instance is returned
    // only after all four field writes, so an exception from any provider means no presenter comes
    // back from this call.
    CertificationFacePresenter instance = new CertificationFacePresenter(modelProvider.get(), rootViewProvider.get());
    // The four helpers are not constructor arguments, so this factory has not yet set them while
    // the constructor runs.
    CertificationFacePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CertificationFacePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CertificationFacePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CertificationFacePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only keeps the six providers; nothing is fetched until get.
   */
  public static CertificationFacePresenter_Factory create(
      Provider<CertificationFaceContract.Model> modelProvider,
      Provider<CertificationFaceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CertificationFacePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds with the constructor alone. None of the four helper fields is set on this path, so they
   * stay as the constructor leaves them unless the caller injects them, for example through the
   * injector's static setters.
   */
  public static CertificationFacePresenter newCertificationFacePresenter(
      CertificationFaceContract.Model model, CertificationFaceContract.View rootView) {
    return new CertificationFacePresenter(model, rootView);
  }
}
