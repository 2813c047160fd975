/*
 * Creates CardShareListPresenter instances for the dependency graph. provideInstance first
 * constructs the presenter from the model and view providers, then sets its error handler,
 * Application, image loader and app manager through the members injector's static setters. The
 * presenter needs both steps because those four fields are not constructor parameters, and the
 * error handler must be set before any request method runs.
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.watercard.mvp.contract.CardShareListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardShareListPresenter_Factory implements Factory<CardShareListPresenter> {
  /**
   * Model and view are constructor arguments; the remaining four providers feed field injection.
   */
  private final Provider<CardShareListContract.Model> modelProvider;

  private final Provider<CardShareListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CardShareListPresenter_Factory(
      Provider<CardShareListContract.Model> modelProvider,
      Provider<CardShareListContract.View> rootViewProvider,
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
  public CardShareListPresenter get() {
    // Each get builds a new presenter from fresh provider values; this factory keeps no instance.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static CardShareListPresenter provideInstance(
      Provider<CardShareListContract.Model> modelProvider,
      Provider<CardShareListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor receives the model and view first, so the base presenter holds them before
    // any field is injected.
    CardShareListPresenter instance =
        new CardShareListPresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler is set here because both request methods pass it to
    // InterceptErrorHandleSubscriber when they subscribe.
    CardShareListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CardShareListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CardShareListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CardShareListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the six providers; no provider is called until get runs.
   */
  public static CardShareListPresenter_Factory create(
      Provider<CardShareListContract.Model> modelProvider,
      Provider<CardShareListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CardShareListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Calls only the constructor, so the presenter's four injected fields stay null unless they are
   * injected separately.
   */
  public static CardShareListPresenter newCardShareListPresenter(
      CardShareListContract.Model model, CardShareListContract.View rootView) {
    return new CardShareListPresenter(model, rootView);
  }
}
