/*
 * Creates ZakerNewsPresenter objects for Dagger in two stages: the presenter is constructed with a
 * model and a view from the first two providers, and then its four remaining dependencies (error
 * handler, application, image loader, app manager) are assigned through the static setters of
 * ZakerNewsPresenter_MembersInjector. The instance form keeps six providers, and get() forwards
 * them to the static provideInstance, so both paths build presenters the same way. Every get()
 * creates a fresh presenter and asks each provider once; any reuse must come from a wrapper around
 * this factory.
 */
package com.us150804.youlife.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.home.mvp.contract.ZakerNewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZakerNewsPresenter_Factory implements Factory<ZakerNewsPresenter> {
  private final Provider<ZakerNewsContract.Model> modelProvider;

  private final Provider<ZakerNewsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ZakerNewsPresenter_Factory(
      Provider<ZakerNewsContract.Model> modelProvider,
      Provider<ZakerNewsContract.View> rootViewProvider,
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
  public ZakerNewsPresenter get() {
    // No caching here: each call constructs a new presenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ZakerNewsPresenter provideInstance(
      Provider<ZakerNewsContract.Model> modelProvider,
      Provider<ZakerNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The object has to exist before its fields can be assigned, so the model and view providers
    // are read first and the field providers only afterwards.
    ZakerNewsPresenter instance =
        new ZakerNewsPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the same order that ZakerNewsPresenter_MembersInjector.injectMembers uses.
    ZakerNewsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ZakerNewsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ZakerNewsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ZakerNewsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is read until get() runs.
   */
  public static ZakerNewsPresenter_Factory create(
      Provider<ZakerNewsContract.Model> modelProvider,
      Provider<ZakerNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ZakerNewsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds from a model and view already in hand; the four fields that provideInstance fills are
   * not set here.
   */
  public static ZakerNewsPresenter newZakerNewsPresenter(
      ZakerNewsContract.Model model, ZakerNewsContract.View rootView) {
    return new ZakerNewsPresenter(model, rootView);
  }
}
