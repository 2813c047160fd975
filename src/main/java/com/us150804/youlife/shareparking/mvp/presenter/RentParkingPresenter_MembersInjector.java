/*
 * Fills the four framework fields of a RentParkingPresenter that already exists. The injectMembers
 * method reads each stored provider once and passes the value to the matching static setter, in
 * the order error handler, application, image loader, app manager. RentParkingPresenter_Factory
 * calls these same static setters right after construction, so both paths write the fields
 * identically.
 */
package com.us150804.youlife.shareparking.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers rather than values, so each injectMembers call asks them again.
 */
public final class RentParkingPresenter_MembersInjector implements MembersInjector<RentParkingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RentParkingPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<RentParkingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RentParkingPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(RentParkingPresenter instance) {
    // A provider that throws stops the sequence, leaving earlier fields set and later ones
    // untouched on the given instance.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(RentParkingPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Plain field write with no null check; a null value is stored as is, and the field must
    // remain visible to this package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(RentParkingPresenter instance,
      Application mApplication) {
    // Same direct write; calling it again simply replaces the previous application reference.
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(RentParkingPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(RentParkingPresenter instance, AppManager mAppManager) {
    // Last of the four setters, and also called directly by the factory after the constructor.
    instance.mAppManager = mAppManager;
  }
}
