/*
 * Builds NeighborPresenter instances for dependency injection. get() passes the six stored
 * providers to provideInstance. That method constructs the presenter from the model and view, then
 * sets the error handler, application, image loader and app manager through
 * NeighborPresenter_MembersInjector's static setters. create() stores the providers without
 * resolving them. newNeighborPresenter() calls only the constructor.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.index.mvp.contract.NeighborContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NeighborPresenter_Factory implements Factory<NeighborPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed field setters after
   * construction.
   */
  private final Provider<NeighborContract.Model> modelProvider;

  private final Provider<NeighborContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public NeighborPresenter_Factory(
      Provider<NeighborContract.Model> modelProvider,
      Provider<NeighborContract.View> rootViewProvider,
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
  public NeighborPresenter get() {
    // No instance is kept here, so each get() creates a new presenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static NeighborPresenter provideInstance(
      Provider<NeighborContract.Model> modelProvider,
      Provider<NeighborContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The model provider is called before the view provider, since Java evaluates arguments left
    // to right.
    NeighborPresenter instance =
        new NeighborPresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are assigned after the constructor returns; if a provider throws, the remaining
    // fields are left unset.
    NeighborPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NeighborPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NeighborPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NeighborPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Resolution is deferred, because no provider is called until get().
   */
  public static NeighborPresenter_Factory create(
      Provider<NeighborContract.Model> modelProvider,
      Provider<NeighborContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new NeighborPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The presenter returned here has its four injected fields unset, so they stay null.
   */
  public static NeighborPresenter newNeighborPresenter(
      NeighborContract.Model model, NeighborContract.View rootView) {
    return new NeighborPresenter(model, rootView);
  }
}
