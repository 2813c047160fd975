/*
 * Builds MeEditInfoPresenter instances for Dagger from six stored providers. Each get() pulls a
 * model and view for the constructor, then pulls the four field dependencies and sets them through
 * the static setters of MeEditInfoPresenter_MembersInjector. Nothing is cached, so every get()
 * yields a new presenter and asks every provider again.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.MeEditInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeEditInfoPresenter_Factory implements Factory<MeEditInfoPresenter> {
  /**
   * Providers are kept unresolved; no value is fetched until get() runs.
   */
  private final Provider<MeEditInfoContract.Model> modelProvider;

  private final Provider<MeEditInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MeEditInfoPresenter_Factory(
      Provider<MeEditInfoContract.Model> modelProvider,
      Provider<MeEditInfoContract.View> rootViewProvider,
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
   * Delegates to the static provideInstance so the same build steps are also usable without a
   * factory object.
   */
  @Override
  public MeEditInfoPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MeEditInfoPresenter provideInstance(
      Provider<MeEditInfoContract.Model> modelProvider,
      Provider<MeEditInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction must come first because the fields can only be set on an existing instance;
    // fields are then filled in the order error handler, Application, ImageLoader, AppManager.
    MeEditInfoPresenter instance = new MeEditInfoPresenter(modelProvider.get(), rootViewProvider.get());
    MeEditInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MeEditInfoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MeEditInfoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MeEditInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the six providers; none of them is resolved here.
   */
  public static MeEditInfoPresenter_Factory create(
      Provider<MeEditInfoContract.Model> modelProvider,
      Provider<MeEditInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MeEditInfoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Uses the constructor alone, so the four injected fields stay null until a members injector
   * fills them.
   */
  public static MeEditInfoPresenter newMeEditInfoPresenter(
      MeEditInfoContract.Model model, MeEditInfoContract.View rootView) {
    return new MeEditInfoPresenter(model, rootView);
  }
}
