/*
 * Builds NeighborPostPresenter instances for dependency injection. get() hands the six stored
 * providers to provideInstance. That method constructs the presenter from the model and view, then
 * sets the four injected fields through NeighborPostPresenter_MembersInjector's static setters.
 * create() keeps the providers without resolving any of them. newNeighborPostPresenter() uses only
 * the constructor and sets no fields.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.index.mvp.contract.NeighborPostContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NeighborPostPresenter_Factory implements Factory<NeighborPostPresenter> {
  /**
   * The model and view providers go to the constructor; the other four go to field setters
   * afterwards.
   */
  private final Provider<NeighborPostContract.Model> modelProvider;

  private final Provider<NeighborPostContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public NeighborPostPresenter_Factory(
      Provider<NeighborPostContract.Model> modelProvider,
      Provider<NeighborPostContract.View> rootViewProvider,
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
  public NeighborPostPresenter get() {
    // Nothing is cached, so each get() yields a new presenter with freshly read provider values.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static NeighborPostPresenter provideInstance(
      Provider<NeighborPostContract.Model> modelProvider,
      Provider<NeighborPostContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Arguments are evaluated left to right, so the model provider is called before the view
    // provider.
    NeighborPostPresenter instance =
        new NeighborPostPresenter(modelProvider.get(), rootViewProvider.get());
    // The four fields are assigned only after construction, so the constructor, which just calls
    // super, cannot rely on them.
    NeighborPostPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NeighborPostPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NeighborPostPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NeighborPostPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers; a provider that fails is noticed only on get().
   */
  public static NeighborPostPresenter_Factory create(
      Provider<NeighborPostContract.Model> modelProvider,
      Provider<NeighborPostContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new NeighborPostPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The result has no error handler, application, image loader or app manager set, so those fields
   * stay null.
   */
  public static NeighborPostPresenter newNeighborPostPresenter(
      NeighborPostContract.Model model, NeighborPostContract.View rootView) {
    return new NeighborPostPresenter(model, rootView);
  }
}
