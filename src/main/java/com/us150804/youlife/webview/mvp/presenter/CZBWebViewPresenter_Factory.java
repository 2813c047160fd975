/*
 * Constructs CZBWebViewPresenter for injection. get() passes the six stored providers to
 * provideInstance, which builds the presenter from the model and view and then sets the four
 * helper fields through CZBWebViewPresenter_MembersInjector. Nothing is cached, so each get()
 * builds a fresh presenter and draws once from every provider.
 */
package com.us150804.youlife.webview.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.webview.mvp.contract.CZBWebViewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CZBWebViewPresenter_Factory implements Factory<CZBWebViewPresenter> {
  private final Provider<CZBWebViewContract.Model> modelProvider;

  private final Provider<CZBWebViewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The providers are only stored, and none is read until get(), so a failing provider shows up
   * only when a presenter is requested.
   */
  public CZBWebViewPresenter_Factory(Provider<CZBWebViewContract.Model> modelProvider,
      Provider<CZBWebViewContract.View> rootViewProvider,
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
  public CZBWebViewPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CZBWebViewPresenter provideInstance(
      Provider<CZBWebViewContract.Model> modelProvider,
      Provider<CZBWebViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The model and view go through the constructor because BasePresenter takes them there. The
    // four helpers are set afterward, so they are null inside the constructor.
    CZBWebViewPresenter instance = new CZBWebViewPresenter(modelProvider.get(), rootViewProvider.get());
    // The setter order here matches injectMembers in CZBWebViewPresenter_MembersInjector, so both
    // paths leave the presenter in the same state.
    CZBWebViewPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CZBWebViewPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CZBWebViewPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CZBWebViewPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CZBWebViewPresenter_Factory create(
      Provider<CZBWebViewContract.Model> modelProvider,
      Provider<CZBWebViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CZBWebViewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter whose helper fields are all null. getSecretCode hands mErrorHandler to its
   * subscriber, so the fields should be injected before that method is called.
   */
  public static CZBWebViewPresenter newCZBWebViewPresenter(CZBWebViewContract.Model model,
      CZBWebViewContract.View rootView) {
    return new CZBWebViewPresenter(model, rootView);
  }
}
