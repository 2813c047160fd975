/*
 * Builds LoginPasswdPresenter instances from six stored providers. create() or the constructor
 * only stores them, and get() delegates to provideInstance, which constructs the presenter and
 * then sets its four injected fields through LoginPasswdPresenter_MembersInjector.
 */
package com.us150804.youlife.loginRegister.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.loginRegister.mvp.contract.LoginPasswdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new LoginPasswdPresenter on every get(). Model and view go to the constructor, and the
 * other four dependencies are assigned as fields afterwards.
 */
public final class LoginPasswdPresenter_Factory implements Factory<LoginPasswdPresenter> {
  /**
   * The providers are only stored here; none of them is called until get().
   */
  private final Provider<LoginPasswdContract.Model> modelProvider;

  private final Provider<LoginPasswdContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LoginPasswdPresenter_Factory(
      Provider<LoginPasswdContract.Model> modelProvider,
      Provider<LoginPasswdContract.View> rootViewProvider,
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
   * There is no caching here, so two get() calls give two presenters. Reuse comes only from
   * wrapping a factory, as the component in this document does with DoubleCheck.
   */
  @Override
  public LoginPasswdPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The presenter is constructed before any field is set. Its constructor therefore cannot use
   * mErrorHandler, mApplication, mImageLoader or mAppManager, which are still null there.
   */
  public static LoginPasswdPresenter provideInstance(
      Provider<LoginPasswdContract.Model> modelProvider,
      Provider<LoginPasswdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Each provider's get() is called once per presenter. Whether instances share an object
    // depends on how that provider is bound.
    LoginPasswdPresenter instance = new LoginPasswdPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, Application, image loader, app manager. A
    // provider returning null leaves that field null, since no check is made here.
    LoginPasswdPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LoginPasswdPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LoginPasswdPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LoginPasswdPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor. It does not check the providers, so a null
   * provider fails only when get() calls it.
   */
  public static LoginPasswdPresenter_Factory create(
      Provider<LoginPasswdContract.Model> modelProvider,
      Provider<LoginPasswdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LoginPasswdPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter from ready objects with no field injection. mErrorHandler, mApplication,
   * mImageLoader and mAppManager stay null until a members injector or the static setters fill
   * them.
   */
  public static LoginPasswdPresenter newLoginPasswdPresenter(LoginPasswdContract.Model model,
      LoginPasswdContract.View rootView) {
    return new LoginPasswdPresenter(model, rootView);
  }
}
