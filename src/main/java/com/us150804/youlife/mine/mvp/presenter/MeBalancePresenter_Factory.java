/*
 * Creates MeBalancePresenter instances for the dependency graph. The six providers are kept until
 * get, which calls provideInstance. That method constructs the presenter with the model and view,
 * then sets the four injected fields in a fixed order through MeBalancePresenter_MembersInjector's
 * static setters. newMeBalancePresenter performs the constructor call alone and sets none of those
 * fields.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.MeBalanceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeBalancePresenter_Factory implements Factory<MeBalancePresenter> {
  private final Provider<MeBalanceContract.Model> modelProvider;

  private final Provider<MeBalanceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MeBalancePresenter_Factory(
      Provider<MeBalanceContract.Model> modelProvider,
      Provider<MeBalanceContract.View> rootViewProvider,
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
  public MeBalancePresenter get() {
    // Every call reads each provider again and returns a separate presenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MeBalancePresenter provideInstance(
      Provider<MeBalanceContract.Model> modelProvider,
      Provider<MeBalanceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view are constructor arguments, so they are in place before any field setter runs.
    // The injected fields are therefore not yet set inside the constructor.
    MeBalancePresenter instance = new MeBalancePresenter(modelProvider.get(), rootViewProvider.get());
    // Error handler, application, image loader, app manager: the same order injectMembers uses. A
    // provider that throws stops the later assignments.
    MeBalancePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MeBalancePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MeBalancePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MeBalancePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Holds on to the providers without calling them.
   */
  public static MeBalancePresenter_Factory create(
      Provider<MeBalanceContract.Model> modelProvider,
      Provider<MeBalanceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MeBalancePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * No field injection happens here. The caller has to supply mErrorHandler and the other three
   * fields before any request method is used.
   */
  public static MeBalancePresenter newMeBalancePresenter(
      MeBalanceContract.Model model, MeBalanceContract.View rootView) {
    return new MeBalancePresenter(model, rootView);
  }
}
