/*
 * Supplies BalanceWithdrawSuccessPresenter objects. get builds a presenter from the model and view
 * providers, then sets its four fields through BalanceWithdrawSuccessPresenter_MembersInjector.
 * Nothing is stored between calls, so each get makes a new presenter, and the same two-step
 * construction can also be reached statically through provideInstance.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.BalanceWithdrawSuccessContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BalanceWithdrawSuccessPresenter_Factory implements Factory<BalanceWithdrawSuccessPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed field injection.
   */
  private final Provider<BalanceWithdrawSuccessContract.Model> modelProvider;

  private final Provider<BalanceWithdrawSuccessContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Assigns the providers without calling any of them.
   */
  public BalanceWithdrawSuccessPresenter_Factory(
      Provider<BalanceWithdrawSuccessContract.Model> modelProvider,
      Provider<BalanceWithdrawSuccessContract.View> rootViewProvider,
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
   * Each call goes through provideInstance, so every call returns a fresh presenter with freshly
   * provided fields.
   */
  @Override
  public BalanceWithdrawSuccessPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The object must exist before its fields can be set. Among the fields the sequence is error
   * handler, application, image loader, app manager, with one provider call each.
   */
  public static BalanceWithdrawSuccessPresenter provideInstance(
      Provider<BalanceWithdrawSuccessContract.Model> modelProvider,
      Provider<BalanceWithdrawSuccessContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Both providers are read once here, and the base class receives the results as mModel and
    // mRootView.
    BalanceWithdrawSuccessPresenter instance = new BalanceWithdrawSuccessPresenter(modelProvider.get(), rootViewProvider.get());
    BalanceWithdrawSuccessPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BalanceWithdrawSuccessPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BalanceWithdrawSuccessPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BalanceWithdrawSuccessPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the constructor so wiring code can obtain the factory statically.
   */
  public static BalanceWithdrawSuccessPresenter_Factory create(
      Provider<BalanceWithdrawSuccessContract.Model> modelProvider,
      Provider<BalanceWithdrawSuccessContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BalanceWithdrawSuccessPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection: the returned presenter has null mErrorHandler, mAppManager,
   * mImageLoader and mApplication until they are injected.
   */
  public static BalanceWithdrawSuccessPresenter newBalanceWithdrawSuccessPresenter(
      BalanceWithdrawSuccessContract.Model model, BalanceWithdrawSuccessContract.View rootView) {
    return new BalanceWithdrawSuccessPresenter(model, rootView);
  }
}
