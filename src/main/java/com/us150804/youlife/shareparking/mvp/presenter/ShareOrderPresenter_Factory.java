/*
 * Produces ShareOrderPresenter instances from six providers set once in the constructor. A get
 * call hands them to the static provideInstance. That method builds the presenter from the model
 * and view, then assigns its error handler, application, image loader and app manager through
 * ShareOrderPresenter_MembersInjector's static setters. The create method is a static alternative
 * to the constructor, and newShareOrderPresenter performs only the construction step.
 */
package com.us150804.youlife.shareparking.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.shareparking.mvp.contract.ShareOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a presenter in two stages: model and view through the constructor, then the four
 * fields through the members injector's static setters.
 */
public final class ShareOrderPresenter_Factory implements Factory<ShareOrderPresenter> {
  /**
   * Asked before the view provider on every build, matching the constructor's parameter order.
   */
  private final Provider<ShareOrderContract.Model> modelProvider;

  private final Provider<ShareOrderContract.View> rootViewProvider;

  /**
   * This and the next three providers feed the field setters, never the constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ShareOrderPresenter_Factory(
      Provider<ShareOrderContract.Model> modelProvider,
      Provider<ShareOrderContract.View> rootViewProvider,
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
  public ShareOrderPresenter get() {
    // Each call yields a distinct presenter; whether providers return shared objects is up to
    // their own scoping.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ShareOrderPresenter provideInstance(
      Provider<ShareOrderContract.Model> modelProvider,
      Provider<ShareOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Until the four setters below have run, the new presenter holds only the model and view from
    // its constructor.
    ShareOrderPresenter instance =
        new ShareOrderPresenter(modelProvider.get(), rootViewProvider.get());
    // Assigns ShareOrderPresenter.mErrorHandler directly, so that field needs package visibility
    // for this line to compile.
    ShareOrderPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ShareOrderPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ShareOrderPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    // If an earlier provider threw, this line is skipped and get throws instead of returning a
    // half-built presenter.
    ShareOrderPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static ShareOrderPresenter_Factory create(
      Provider<ShareOrderContract.Model> modelProvider,
      Provider<ShareOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Keeps the providers without reading them; reading happens once per get call.
    return new ShareOrderPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ShareOrderPresenter newShareOrderPresenter(
      ShareOrderContract.Model model, ShareOrderContract.View rootView) {
    // Leaves the four fields unset by this method; a caller can fill them afterwards through
    // ShareOrderPresenter_MembersInjector.injectMembers.
    return new ShareOrderPresenter(model, rootView);
  }
}
