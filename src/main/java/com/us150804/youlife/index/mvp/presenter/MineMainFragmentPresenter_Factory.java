/*
 * Builds MineMainFragmentPresenter instances for dependency injection. The factory keeps six
 * providers, and get() passes them to provideInstance. provideInstance takes the model and view
 * for the constructor, then sets the four injected fields through
 * MineMainFragmentPresenter_MembersInjector's static setters. create() only stores the providers,
 * so nothing is resolved until get() runs. newMineMainFragmentPresenter() builds a presenter from
 * the constructor alone and sets no fields.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.index.mvp.contract.MineMainFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineMainFragmentPresenter_Factory implements Factory<MineMainFragmentPresenter> {
  /**
   * Supplies the constructor's first argument; it is read once per get(), before the view
   * provider.
   */
  private final Provider<MineMainFragmentContract.Model> modelProvider;

  private final Provider<MineMainFragmentContract.View> rootViewProvider;

  /**
   * This and the next three providers feed field setters, not the constructor, and are read in
   * declaration order after the object exists.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MineMainFragmentPresenter_Factory(
      Provider<MineMainFragmentContract.Model> modelProvider,
      Provider<MineMainFragmentContract.View> rootViewProvider,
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
  public MineMainFragmentPresenter get() {
    // Each call builds a new presenter, because this class keeps no instance between calls; any
    // sharing depends on the providers passed in.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MineMainFragmentPresenter provideInstance(
      Provider<MineMainFragmentContract.Model> modelProvider,
      Provider<MineMainFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider.
    MineMainFragmentPresenter instance =
        new MineMainFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are assigned only after the constructor returns, so the constructor body never
    // sees these values.
    MineMainFragmentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MineMainFragmentPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MineMainFragmentPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MineMainFragmentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them, so a failing provider shows up only when
   * get() is called.
   */
  public static MineMainFragmentPresenter_Factory create(
      Provider<MineMainFragmentContract.Model> modelProvider,
      Provider<MineMainFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MineMainFragmentPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection, so the returned presenter lacks the error handler, application, image
   * loader and app manager values that provideInstance sets.
   */
  public static MineMainFragmentPresenter newMineMainFragmentPresenter(
      MineMainFragmentContract.Model model, MineMainFragmentContract.View rootView) {
    return new MineMainFragmentPresenter(model, rootView);
  }
}
