/*
 * Builds AboutUsPresenter instances: get() asks each of six providers for a value, constructs the
 * presenter from the model and view, then sets the four injected fields through
 * AboutUsPresenter_MembersInjector. The constructor takes only model and view, so the other four
 * are filled after construction, in the fixed order error handler, application, image loader, app
 * manager. create() wraps the providers in a factory, while newAboutUsPresenter builds a presenter
 * with no field injection.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.AboutUsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  /**
   * Six providers, one per dependency; none of them is read until get() is called.
   */
  private final Provider<AboutUsContract.Model> modelProvider;

  private final Provider<AboutUsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AboutUsPresenter_Factory(
      Provider<AboutUsContract.Model> modelProvider,
      Provider<AboutUsContract.View> rootViewProvider,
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
  public AboutUsPresenter get() {
    // Every call builds a fresh presenter and queries each provider again; this class holds no
    // instance.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static AboutUsPresenter provideInstance(
      Provider<AboutUsContract.Model> modelProvider,
      Provider<AboutUsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view go through the constructor; the presenter's injected fields are still null at
    // this point.
    AboutUsPresenter instance = new AboutUsPresenter(modelProvider.get(), rootViewProvider.get());
    // The field order matches AboutUsPresenter_MembersInjector.injectMembers, so both paths leave
    // the presenter in the same state.
    AboutUsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AboutUsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AboutUsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AboutUsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static AboutUsPresenter_Factory create(
      Provider<AboutUsContract.Model> modelProvider,
      Provider<AboutUsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AboutUsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static AboutUsPresenter newAboutUsPresenter(
      AboutUsContract.Model model, AboutUsContract.View rootView) {
    // Skips field injection, so mErrorHandler, mAppManager, mImageLoader and mApplication stay
    // null unless the caller sets them.
    return new AboutUsPresenter(model, rootView);
  }
}
