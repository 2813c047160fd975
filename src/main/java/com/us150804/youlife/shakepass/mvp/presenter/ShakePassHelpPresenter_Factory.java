/*
 * Creates ShakePassHelpPresenter objects for the injection graph from six providers kept in final
 * fields. The get method passes those providers to the static provideInstance. That method builds
 * the presenter from the model and view, then fills its error handler, application, image loader
 * and app manager through the static setters of ShakePassHelpPresenter_MembersInjector. The create
 * method only wraps the constructor, and newShakePassHelpPresenter builds a presenter without the
 * field step.
 */
package com.us150804.youlife.shakepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.shakepass.mvp.contract.ShakePassHelpContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new ShakePassHelpPresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class ShakePassHelpPresenter_Factory implements Factory<ShakePassHelpPresenter> {
  /**
   * Read first on every build to supply the constructor's model argument; the view provider is
   * read right after it, because Java evaluates arguments left to right.
   */
  private final Provider<ShakePassHelpContract.Model> modelProvider;

  private final Provider<ShakePassHelpContract.View> rootViewProvider;

  /**
   * This and the next three providers are read only after the constructor returns, in the same
   * order they are declared here.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ShakePassHelpPresenter_Factory(
      Provider<ShakePassHelpContract.Model> modelProvider,
      Provider<ShakePassHelpContract.View> rootViewProvider,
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
  public ShakePassHelpPresenter get() {
    // Nothing is cached, so two get calls give two presenters and ask every provider twice;
    // whether those presenters share a model or view depends only on what the providers return.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ShakePassHelpPresenter provideInstance(
      Provider<ShakePassHelpContract.Model> modelProvider,
      Provider<ShakePassHelpContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any of the four fields below is assigned, so code inside it
    // cannot rely on values from those providers.
    ShakePassHelpPresenter instance = new ShakePassHelpPresenter(modelProvider.get(), rootViewProvider.get());
    // If any provider's get throws from here on, the exception leaves provideInstance and the
    // partly filled presenter is never returned.
    ShakePassHelpPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShakePassHelpPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ShakePassHelpPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ShakePassHelpPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ShakePassHelpPresenter_Factory create(
      Provider<ShakePassHelpContract.Model> modelProvider,
      Provider<ShakePassHelpContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; none of them is read until get is called.
    return new ShakePassHelpPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ShakePassHelpPresenter newShakePassHelpPresenter(
      ShakePassHelpContract.Model model, ShakePassHelpContract.View rootView) {
    // Leaves the four fields as the constructor left them, so a caller using this must set the
    // error handler, application, image loader and app manager itself.
    return new ShakePassHelpPresenter(model, rootView);
  }
}
