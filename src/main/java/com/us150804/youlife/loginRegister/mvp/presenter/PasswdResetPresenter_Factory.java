/*
 * Builds PasswdResetPresenter objects from six providers for injection. get() and the static
 * provideInstance take the same path: they construct the presenter with model and view, then pass
 * the four framework services to the static setters of PasswdResetPresenter_MembersInjector.
 * newPasswdResetPresenter performs only the constructor step and leaves the injected fields unset.
 * The factory keeps providers rather than values, so each get() asks them again, and any reuse of
 * objects depends on how those providers were made.
 */
package com.us150804.youlife.loginRegister.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.loginRegister.mvp.contract.PasswdResetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new PasswdResetPresenter on every get(). Model and view go to the constructor, and the
 * other four dependencies are assigned as fields afterwards.
 */
public final class PasswdResetPresenter_Factory implements Factory<PasswdResetPresenter> {
  /**
   * Only the provider is stored here, and nothing is fetched until get() runs.
   */
  private final Provider<PasswdResetContract.Model> modelProvider;

  private final Provider<PasswdResetContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only assigns the providers without calling any of them, so the factory can exist before their
   * values do.
   */
  public PasswdResetPresenter_Factory(
      Provider<PasswdResetContract.Model> modelProvider,
      Provider<PasswdResetContract.View> rootViewProvider,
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
  public PasswdResetPresenter get() {
    // Hands the stored providers to provideInstance, so an injected factory and a direct static
    // call build the presenter the same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The presenter is constructed before any field is set. Its constructor therefore cannot use
   * mErrorHandler, mApplication, mImageLoader or mAppManager, which are still null there.
   */
  public static PasswdResetPresenter provideInstance(
      Provider<PasswdResetContract.Model> modelProvider,
      Provider<PasswdResetContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Each provider's get() is called once per presenter. Whether instances share an object
    // depends on how that provider is bound.
    PasswdResetPresenter instance = new PasswdResetPresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter only writes one field, so this order does not change the result. If a provider
    // throws, the half-filled presenter is dropped and nothing is returned.
    PasswdResetPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PasswdResetPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PasswdResetPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PasswdResetPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the providers in the same order.
   */
  public static PasswdResetPresenter_Factory create(
      Provider<PasswdResetContract.Model> modelProvider,
      Provider<PasswdResetContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PasswdResetPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter whose mErrorHandler, mApplication, mImageLoader and mAppManager are still
   * null. The caller must run injectMembers or the four static setters before any code uses them.
   */
  public static PasswdResetPresenter newPasswdResetPresenter(PasswdResetContract.Model model,
      PasswdResetContract.View rootView) {
    return new PasswdResetPresenter(model, rootView);
  }
}
