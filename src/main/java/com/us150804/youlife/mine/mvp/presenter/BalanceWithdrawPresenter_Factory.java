/*
 * Creates BalanceWithdrawPresenter objects. get takes the model and view from providers for the
 * constructor, then sets the error handler, application, image loader and app manager through
 * BalanceWithdrawPresenter_MembersInjector. Nothing is cached, so each get yields a distinct
 * presenter.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.BalanceWithdrawContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BalanceWithdrawPresenter_Factory implements Factory<BalanceWithdrawPresenter> {
  /**
   * The six providers match the two constructor parameters and the four injected fields; they are
   * kept, not called, until an instance is needed.
   */
  private final Provider<BalanceWithdrawContract.Model> modelProvider;

  private final Provider<BalanceWithdrawContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores providers only; building an instance is left to get.
   */
  public BalanceWithdrawPresenter_Factory(
      Provider<BalanceWithdrawContract.Model> modelProvider,
      Provider<BalanceWithdrawContract.View> rootViewProvider,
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

  /**
   * Delegates to provideInstance with the stored providers, so both paths build presenters the
   * same way.
   */
  @Override
  public BalanceWithdrawPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The constructor must run before field injection because the fields belong to the new instance.
   * Each provider is asked once, in the order model, view, error handler, application, image
   * loader, app manager.
   */
  public static BalanceWithdrawPresenter provideInstance(
      Provider<BalanceWithdrawContract.Model> modelProvider,
      Provider<BalanceWithdrawContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    BalanceWithdrawPresenter instance = new BalanceWithdrawPresenter(modelProvider.get(), rootViewProvider.get());
    BalanceWithdrawPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BalanceWithdrawPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BalanceWithdrawPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BalanceWithdrawPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, for code that holds providers.
   */
  public static BalanceWithdrawPresenter_Factory create(
      Provider<BalanceWithdrawContract.Model> modelProvider,
      Provider<BalanceWithdrawContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BalanceWithdrawPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Calls the constructor only; the four injected fields stay null until something injects them.
   */
  public static BalanceWithdrawPresenter newBalanceWithdrawPresenter(
      BalanceWithdrawContract.Model model, BalanceWithdrawContract.View rootView) {
    return new BalanceWithdrawPresenter(model, rootView);
  }
}
