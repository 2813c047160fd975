/*
 * Supplies ZakerUserChannelPresenter objects to Dagger. Construction happens in provideInstance:
 * the model and view providers feed the presenter's constructor, and the error handler,
 * application, image loader and app manager providers then feed the static setters of
 * ZakerUserChannelPresenter_MembersInjector. get() passes the six stored providers to that same
 * static method, and create() only wraps them in a factory. Nothing is cached, so each get()
 * yields a new presenter and reads all six providers.
 */
package com.us150804.youlife.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.home.mvp.contract.ZakerUserChannelContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZakerUserChannelPresenter_Factory implements Factory<ZakerUserChannelPresenter> {
  private final Provider<ZakerUserChannelContract.Model> modelProvider;

  private final Provider<ZakerUserChannelContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ZakerUserChannelPresenter_Factory(
      Provider<ZakerUserChannelContract.Model> modelProvider,
      Provider<ZakerUserChannelContract.View> rootViewProvider,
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
  public ZakerUserChannelPresenter get() {
    // Delegates to the static method so that instance and static callers share one construction
    // path.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ZakerUserChannelPresenter provideInstance(
      Provider<ZakerUserChannelContract.Model> modelProvider,
      Provider<ZakerUserChannelContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first: field assignment needs the finished object, and the constructor
    // hands model and view to BasePresenter.
    ZakerUserChannelPresenter instance =
        new ZakerUserChannelPresenter(modelProvider.get(), rootViewProvider.get());
    // After this line the presenter has its error handler, which saveChannels passes to its
    // subscriber; the three setters below complete the field set.
    ZakerUserChannelPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ZakerUserChannelPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ZakerUserChannelPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ZakerUserChannelPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Holds the providers without reading them; the presenter is built on the first get().
   */
  public static ZakerUserChannelPresenter_Factory create(
      Provider<ZakerUserChannelContract.Model> modelProvider,
      Provider<ZakerUserChannelContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ZakerUserChannelPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Direct construction from a model and view; the injected fields are not assigned by this
   * method.
   */
  public static ZakerUserChannelPresenter newZakerUserChannelPresenter(
      ZakerUserChannelContract.Model model, ZakerUserChannelContract.View rootView) {
    return new ZakerUserChannelPresenter(model, rootView);
  }
}
