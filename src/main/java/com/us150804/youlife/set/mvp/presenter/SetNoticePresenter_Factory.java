/*
 * Holds six providers in final fields. get() delegates to the static provideInstance, which uses
 * the members injector's static setters; create builds the factory, and newSetNoticePresenter
 * constructs without the field step.
 */
package com.us150804.youlife.set.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.set.mvp.contract.SetNoticeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new SetNoticePresenter on every get(). Model and view go to the constructor, and the
 * other four dependencies are assigned as fields afterwards.
 */
public final class SetNoticePresenter_Factory implements Factory<SetNoticePresenter> {
  /**
   * Providers are stored, not resolved, so nothing is fetched until get() runs.
   */
  private final Provider<SetNoticeContract.Model> modelProvider;

  private final Provider<SetNoticeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * All six provider types differ, so passing them in the wrong order fails to compile rather than
   * injecting the wrong object.
   */
  public SetNoticePresenter_Factory(
      Provider<SetNoticeContract.Model> modelProvider,
      Provider<SetNoticeContract.View> rootViewProvider,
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
  public SetNoticePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The presenter is constructed before any field is set. Its constructor therefore cannot use
   * mErrorHandler, mApplication, mImageLoader or mAppManager, which are still null there.
   */
  public static SetNoticePresenter provideInstance(
      Provider<SetNoticeContract.Model> modelProvider,
      Provider<SetNoticeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Each provider's get() is called once per presenter. Whether instances share an object
    // depends on how that provider is bound.
    SetNoticePresenter instance = new SetNoticePresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager. No setter
    // reads another field, so this order does not change the result.
    SetNoticePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SetNoticePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SetNoticePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SetNoticePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The setters store whatever the providers returned, with no checks of their own.
    return instance;
  }

  /**
   * Static entry point that only wraps the six providers; none is asked for a value until get() is
   * called.
   */
  public static SetNoticePresenter_Factory create(
      Provider<SetNoticeContract.Model> modelProvider,
      Provider<SetNoticeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SetNoticePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter with only model and view, leaving all four injected fields null until a
   * SetNoticePresenter_MembersInjector fills them.
   */
  public static SetNoticePresenter newSetNoticePresenter(SetNoticeContract.Model model,
      SetNoticeContract.View rootView) {
    return new SetNoticePresenter(model, rootView);
  }
}
