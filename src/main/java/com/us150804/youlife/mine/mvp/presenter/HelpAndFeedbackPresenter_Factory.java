/*
 * Dagger factory for HelpAndFeedbackPresenter that builds each presenter in two steps. It passes
 * the model and view from their providers to the constructor, then sets the error handler,
 * application, image loader and app manager through HelpAndFeedbackPresenter_MembersInjector's
 * static setters. create wraps the six providers, get forwards them to provideInstance, and
 * nothing is cached, so each get yields a new presenter. newHelpAndFeedbackPresenter builds one
 * without any field injection.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HelpAndFeedbackPresenter_Factory implements Factory<HelpAndFeedbackPresenter> {
  /**
   * Providers are kept rather than values, so each dependency is resolved only when a presenter is
   * requested.
   */
  private final Provider<HelpAndFeedbackContract.Model> modelProvider;

  private final Provider<HelpAndFeedbackContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HelpAndFeedbackPresenter_Factory(
      Provider<HelpAndFeedbackContract.Model> modelProvider,
      Provider<HelpAndFeedbackContract.View> rootViewProvider,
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
  public HelpAndFeedbackPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static so it can be used with providers alone; every provider is queried once per presenter.
   */
  public static HelpAndFeedbackPresenter provideInstance(
      Provider<HelpAndFeedbackContract.Model> modelProvider,
      Provider<HelpAndFeedbackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor must run before the setters, since they write into this instance; until they
    // run, getHelpList would reach a null error handler.
    HelpAndFeedbackPresenter instance = new HelpAndFeedbackPresenter(modelProvider.get(), rootViewProvider.get());
    HelpAndFeedbackPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HelpAndFeedbackPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HelpAndFeedbackPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HelpAndFeedbackPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Just stores the six providers; nothing is resolved here.
   */
  public static HelpAndFeedbackPresenter_Factory create(
      Provider<HelpAndFeedbackContract.Model> modelProvider,
      Provider<HelpAndFeedbackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HelpAndFeedbackPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructor arguments only; the four injected fields stay null, so a presenter made this way
   * needs its fields set before making requests.
   */
  public static HelpAndFeedbackPresenter newHelpAndFeedbackPresenter(
      HelpAndFeedbackContract.Model model, HelpAndFeedbackContract.View rootView) {
    return new HelpAndFeedbackPresenter(model, rootView);
  }
}
