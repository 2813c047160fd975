/*
 * Creates RentCarportPresenter instances for a Dagger graph from six stored providers. get()
 * passes them to the static provideInstance, which reads every provider once, calls the
 * constructor with the model and view, and then assigns the other four values through the static
 * setters of RentCarportPresenter_MembersInjector. The static create builds the factory, and
 * newRentCarportPresenter constructs a presenter without any field injection.
 */
package com.us150804.youlife.rentcarport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.rentcarport.mvp.contract.RentCarportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a presenter in two stages: model and view through the constructor, then the four
 * fields through the members injector's static setters.
 */
public final class RentCarportPresenter_Factory implements Factory<RentCarportPresenter> {
  /**
   * This and the view provider are the constructor's inputs; the other four providers fill fields
   * afterwards.
   */
  private final Provider<RentCarportContract.Model> modelProvider;

  private final Provider<RentCarportContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RentCarportPresenter_Factory(
      Provider<RentCarportContract.Model> modelProvider,
      Provider<RentCarportContract.View> rootViewProvider,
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

  /**
   * Keeps no cached presenter, so each call returns a newly constructed object.
   */
  @Override
  public RentCarportPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static, so a presenter can be built from providers alone. Reads happen in this order: model,
   * view, error handler, application, image loader, app manager.
   */
  public static RentCarportPresenter provideInstance(
      Provider<RentCarportContract.Model> modelProvider,
      Provider<RentCarportContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field is injected, so during construction those four fields
    // carry no provider values.
    RentCarportPresenter instance =
        new RentCarportPresenter(modelProvider.get(), rootViewProvider.get());
    // These static setters are the same ones RentCarportPresenter_MembersInjector.injectMembers
    // calls, in the same order, and they store whatever value the provider returns.
    RentCarportPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    RentCarportPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    RentCarportPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    RentCarportPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static RentCarportPresenter_Factory create(
      Provider<RentCarportContract.Model> modelProvider,
      Provider<RentCarportContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RentCarportPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructs from plain values and performs no field injection, so the four injected fields are
   * left unassigned by this method.
   */
  public static RentCarportPresenter newRentCarportPresenter(
      RentCarportContract.Model model, RentCarportContract.View rootView) {
    return new RentCarportPresenter(model, rootView);
  }
}
