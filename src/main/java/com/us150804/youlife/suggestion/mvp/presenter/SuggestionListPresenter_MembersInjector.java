/*
 * Sets the five injected fields of a SuggestionListPresenter: error handler, application, image
 * loader, app manager and list adapter. The providers are held from construction, and each
 * injectMembers call gets a value from every provider and writes it straight into the presenter's
 * field.
 */
package com.us150804.youlife.suggestion.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SuggestionListPresenter_MembersInjector implements MembersInjector<SuggestionListPresenter> {
  /**
   * Providers are stored unresolved, so nothing is fetched until injectMembers runs; whether a new
   * object comes back each time depends on how each provider is bound.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<SuggestionListAdapter> mAdapterProvider;

  public SuggestionListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SuggestionListAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static entry point equal to the constructor that returns the MembersInjector interface, so
   * callers need not name this class.
   */
  public static MembersInjector<SuggestionListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SuggestionListAdapter> mAdapterProvider) {
    return new SuggestionListPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SuggestionListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * These static setters assign the presenter's fields directly, so those fields must stay
   * non-private and visible from this package or these assignments no longer compile.
   */
  public static void injectMErrorHandler(SuggestionListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(SuggestionListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SuggestionListPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SuggestionListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMAdapter(SuggestionListPresenter instance,
      SuggestionListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
