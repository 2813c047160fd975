/*
 * Makes RentDetailPresenter instances for a Dagger graph from the six providers passed in at
 * construction. get() hands them to the static provideInstance, which reads one value from each,
 * builds the presenter with the model and view and then fills the four remaining fields through
 * RentDetailPresenter_MembersInjector's static setters. create and newRentDetailPresenter offer
 * static ways to obtain the factory or an uninjected presenter.
 */
package com.us150804.youlife.rentcarport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.rentcarport.mvp.contract.RentDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a presenter in two stages: model and view through the constructor, then the four
 * fields through the members injector's static setters.
 */
public final class RentDetailPresenter_Factory implements Factory<RentDetailPresenter> {
  /**
   * This and the view provider are the constructor's two inputs; the other four serve field
   * injection.
   */
  private final Provider<RentDetailContract.Model> modelProvider;

  private final Provider<RentDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RentDetailPresenter_Factory(
      Provider<RentDetailContract.Model> modelProvider,
      Provider<RentDetailContract.View> rootViewProvider,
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
   * Nothing is kept between calls, so every call yields a separate presenter object.
   */
  @Override
  public RentDetailPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static, so it works without a factory instance. Providers are read in a fixed order: model,
   * view, error handler, application, image loader, app manager.
   */
  public static RentDetailPresenter provideInstance(
      Provider<RentDetailContract.Model> modelProvider,
      Provider<RentDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The object must exist before the setters can write to it, so while the constructor runs none
    // of the four injected fields holds a provider value yet.
    RentDetailPresenter instance =
        new RentDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // These are the same setters and the same order used by
    // RentDetailPresenter_MembersInjector.injectMembers, and a null from a provider is stored as
    // it comes.
    RentDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    RentDetailPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    RentDetailPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    RentDetailPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static RentDetailPresenter_Factory create(
      Provider<RentDetailContract.Model> modelProvider,
      Provider<RentDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RentDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Runs only the constructor; the error handler, application, image loader and app manager fields
   * are not assigned by this method.
   */
  public static RentDetailPresenter newRentDetailPresenter(
      RentDetailContract.Model model, RentDetailContract.View rootView) {
    return new RentDetailPresenter(model, rootView);
  }
}
