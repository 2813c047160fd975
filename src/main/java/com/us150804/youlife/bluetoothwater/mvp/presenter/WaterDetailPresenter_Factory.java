/*
 * Dagger factory for WaterDetailPresenter. The model and view providers feed the constructor, and
 * the error handler, application, image loader and app manager providers fill the fields through
 * WaterDetailPresenter_MembersInjector's static setters. get() forwards the stored providers to
 * provideInstance, and create() is how a component obtains the factory. newWaterDetailPresenter
 * only runs the constructor.
 */
package com.us150804.youlife.bluetoothwater.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.bluetoothwater.mvp.contract.WaterDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class WaterDetailPresenter_Factory implements Factory<WaterDetailPresenter> {
  /**
   * Held unresolved; the model is fetched only when a presenter is built.
   */
  private final Provider<WaterDetailContract.Model> modelProvider;

  private final Provider<WaterDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the six providers; nothing is resolved or validated here.
   */
  public WaterDetailPresenter_Factory(
      Provider<WaterDetailContract.Model> modelProvider,
      Provider<WaterDetailContract.View> rootViewProvider,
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
  public WaterDetailPresenter get() {
    // Every call rebuilds the presenter and resolves all six providers again. Sharing of the model
    // or view between presenters therefore depends entirely on the providers passed in.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static so a component can build the presenter from its own providers without a factory
   * instance.
   */
  public static WaterDetailPresenter provideInstance(
      Provider<WaterDetailContract.Model> modelProvider,
      Provider<WaterDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    WaterDetailPresenter instance =
        new WaterDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters assign fields directly, so the presenter's fields must stay visible to this
    // package.
    WaterDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WaterDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WaterDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WaterDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Returned with the handler set, so each subscriber built by the presenter receives whatever
    // the provider supplied.
    return instance;
  }

  /**
   * Only wraps the providers; the graph is not touched until get() is called.
   */
  public static WaterDetailPresenter_Factory create(
      Provider<WaterDetailContract.Model> modelProvider,
      Provider<WaterDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The argument order here must match the constructor's parameter order, since all four
    // injected providers share a pattern of similar types.
    return new WaterDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection. mErrorHandler stays null, and so does the error handler passed to every
   * subscriber, until the members injector runs.
   */
  public static WaterDetailPresenter newWaterDetailPresenter(
      WaterDetailContract.Model model, WaterDetailContract.View rootView) {
    // The caller must set the four fields itself, for example with the members injector's
    // injectMembers, before starting any request.
    return new WaterDetailPresenter(model, rootView);
  }
}
