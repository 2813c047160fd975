/*
 * Creates ZakerNewsListPresenter instances for Dagger. get() constructs the presenter from the
 * model and view providers, then fills the four @Inject fields through
 * ZakerNewsListPresenter_MembersInjector in a fixed order: error handler, application, image
 * loader, app manager. Each get() returns a new presenter, so reuse comes only from the
 * component's scoping.
 */
package com.us150804.youlife.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.home.mvp.contract.ZakerNewsListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZakerNewsListPresenter_Factory implements Factory<ZakerNewsListPresenter> {
  private final Provider<ZakerNewsListContract.Model> modelProvider;

  private final Provider<ZakerNewsListContract.View> rootViewProvider;

  /**
   * This provider and the three after it serve field injection; only the first two feed the
   * constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ZakerNewsListPresenter_Factory(
      Provider<ZakerNewsListContract.Model> modelProvider,
      Provider<ZakerNewsListContract.View> rootViewProvider,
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
  public ZakerNewsListPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static, so a component can call it with its own providers. Field injection runs after the
   * constructor, so code in the constructor, including super(model, rootView), cannot use the
   * injected fields yet.
   */
  public static ZakerNewsListPresenter provideInstance(
      Provider<ZakerNewsListContract.Model> modelProvider,
      Provider<ZakerNewsListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    ZakerNewsListPresenter instance =
        new ZakerNewsListPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is read exactly once per presenter built here; whether the returned objects
    // are shared depends on how each provider is scoped.
    ZakerNewsListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ZakerNewsListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ZakerNewsListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ZakerNewsListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ZakerNewsListPresenter_Factory create(
      Provider<ZakerNewsListContract.Model> modelProvider,
      Provider<ZakerNewsListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ZakerNewsListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds the presenter with only its constructor arguments; the four injected fields stay null
   * until a members injector sets them.
   */
  public static ZakerNewsListPresenter newZakerNewsListPresenter(
      ZakerNewsListContract.Model model, ZakerNewsListContract.View rootView) {
    return new ZakerNewsListPresenter(model, rootView);
  }
}
