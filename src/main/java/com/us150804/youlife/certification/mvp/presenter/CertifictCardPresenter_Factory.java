/*
 * Assembles CertifictCardPresenter objects in two stages. First comes the constructor with the
 * model and view drawn from their providers, then four field writes for the error handler,
 * Application, image loader and app manager. Six providers are kept from the constructor or
 * create, and get passes them all to the static provideInstance, which performs both stages.
 * newCertifictCardPresenter runs only the first stage.
 */
package com.us150804.youlife.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.certification.mvp.contract.CertifictCardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new CertifictCardPresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class CertifictCardPresenter_Factory implements Factory<CertifictCardPresenter> {
  /**
   * Supplies the model argument for the presenter constructor; the view provider below supplies
   * the second argument.
   */
  private final Provider<CertifictCardContract.Model> modelProvider;

  private final Provider<CertifictCardContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CertifictCardPresenter_Factory(
      Provider<CertifictCardContract.Model> modelProvider,
      Provider<CertifictCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Delegates everything to provideInstance with this factory's own providers; the factory holds
   * no other state.
   */
  @Override
  public CertifictCardPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CertifictCardPresenter provideInstance(
      Provider<CertifictCardContract.Model> modelProvider,
      Provider<CertifictCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Model comes before view, as Java evaluates arguments left to right. If either provider
    // throws, no presenter is made and no field provider is called.
    CertifictCardPresenter instance = new CertifictCardPresenter(modelProvider.get(), rootViewProvider.get());
    // The four writes go through CertifictCardPresenter_MembersInjector's static methods in the
    // order error handler, Application, image loader, app manager. A failure in a later provider
    // leaves the presenter unreturned.
    CertifictCardPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CertifictCardPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CertifictCardPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CertifictCardPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CertifictCardPresenter_Factory create(
      Provider<CertifictCardContract.Model> modelProvider,
      Provider<CertifictCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CertifictCardPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * This method does not set the four injected fields on the presenter it returns.
   */
  public static CertifictCardPresenter newCertifictCardPresenter(
      CertifictCardContract.Model model, CertifictCardContract.View rootView) {
    return new CertifictCardPresenter(model, rootView);
  }
}
