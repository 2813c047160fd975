/*
 * Fills LaboratoryPresenter's four non-constructor fields: the error handler, application, image
 * loader and app manager. injectMembers pulls one value from each stored provider and applies the
 * static setters, which LaboratoryPresenter_Factory also calls directly after constructing a
 * presenter. These are the same fields that the presenter's onDestroy sets to null.
 */
package com.us150804.youlife.laboratory.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LaboratoryPresenter_MembersInjector implements MembersInjector<LaboratoryPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are stored as given; a null one causes a NullPointerException on the first
   * injectMembers.
   */
  public LaboratoryPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Same as the constructor, but typed as MembersInjector, so the result exposes only
   * injectMembers.
   */
  public static MembersInjector<LaboratoryPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LaboratoryPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Each call pulls new values from every provider. Calling it again overwrites the fields,
   * including ones that onDestroy set to null.
   */
  @Override
  public void injectMembers(LaboratoryPresenter instance) {
    // Each value is fetched right before its setter runs, so a provider that throws leaves the
    // later fields unchanged; for example, a failing image loader provider leaves mAppManager as
    // it was.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * These static setters write the presenter's fields directly. Those fields must stay non-private
   * and in the same package as this class.
   */
  public static void injectMErrorHandler(LaboratoryPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Assigns without a null check, so passing null produces the same state onDestroy leaves.
   */
  public static void injectMApplication(LaboratoryPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(LaboratoryPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(LaboratoryPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
