/*
 * Dagger factory that builds a HelpAndFeedbackDetailPresenter in two stages. It first calls the
 * constructor with the model and view taken from their providers, then writes the four injected
 * fields through the static setters of HelpAndFeedbackDetailPresenter_MembersInjector. The
 * component gets the factory through create and asks it for presenters through get, which passes
 * its six stored providers to provideInstance. The factory keeps no instance, so each get builds a
 * fresh presenter, and newHelpAndFeedbackDetailPresenter skips field injection entirely.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HelpAndFeedbackDetailPresenter_Factory implements Factory<HelpAndFeedbackDetailPresenter> {
  /**
   * One provider is held for each constructor argument and each injected field, and none is
   * queried until get runs.
   */
  private final Provider<HelpAndFeedbackDetailContract.Model> modelProvider;

  private final Provider<HelpAndFeedbackDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HelpAndFeedbackDetailPresenter_Factory(
      Provider<HelpAndFeedbackDetailContract.Model> modelProvider,
      Provider<HelpAndFeedbackDetailContract.View> rootViewProvider,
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
  public HelpAndFeedbackDetailPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static so a caller holding only providers can build a presenter without a factory object; each
   * provider is asked exactly once per presenter built.
   */
  public static HelpAndFeedbackDetailPresenter provideInstance(
      Provider<HelpAndFeedbackDetailContract.Model> modelProvider,
      Provider<HelpAndFeedbackDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor first, fields second: the setters need an existing instance, and the fields stay
    // null until they run. The four setters then go in a fixed order, error handler first and app
    // manager last.
    HelpAndFeedbackDetailPresenter instance = new HelpAndFeedbackDetailPresenter(modelProvider.get(), rootViewProvider.get());
    HelpAndFeedbackDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HelpAndFeedbackDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HelpAndFeedbackDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HelpAndFeedbackDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no presenter is built until get is called on the returned factory.
   */
  public static HelpAndFeedbackDetailPresenter_Factory create(
      Provider<HelpAndFeedbackDetailContract.Model> modelProvider,
      Provider<HelpAndFeedbackDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HelpAndFeedbackDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from its constructor arguments alone; all four injected fields remain null
   * unless the caller sets them.
   */
  public static HelpAndFeedbackDetailPresenter newHelpAndFeedbackDetailPresenter(
      HelpAndFeedbackDetailContract.Model model, HelpAndFeedbackDetailContract.View rootView) {
    return new HelpAndFeedbackDetailPresenter(model, rootView);
  }
}
