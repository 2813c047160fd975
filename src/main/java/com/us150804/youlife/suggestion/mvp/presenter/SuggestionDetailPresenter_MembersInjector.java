/*
 * Sets the five field dependencies of SuggestionDetailPresenter after the presenter exists: error
 * handler, application, image loader, app manager and picture adapter. injectMembers resolves each
 * provider once and passes the value to a static setter, and the factory calls the same setters
 * directly. The setters write the presenter's package-private fields. This class must therefore
 * stay in the presenter's package, and those fields must not become private.
 */
package com.us150804.youlife.suggestion.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionDetailPicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one Provider per field; values are fetched only when injectMembers runs, and fresh on each
 * call.
 */
public final class SuggestionDetailPresenter_MembersInjector implements MembersInjector<SuggestionDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<SuggestionDetailPicAdapter> mAdapterProvider;

  public SuggestionDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SuggestionDetailPicAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static entry point that only stores the providers.
   */
  public static MembersInjector<SuggestionDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SuggestionDetailPicAdapter> mAdapterProvider) {
    return new SuggestionDetailPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SuggestionDetailPresenter instance) {
    // Uses the same order as the factory, so both paths leave the presenter in the same state.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(SuggestionDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Plain field write with no null check, so a null value leaves the field null.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(SuggestionDetailPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SuggestionDetailPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SuggestionDetailPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMAdapter(SuggestionDetailPresenter instance,
      SuggestionDetailPicAdapter mAdapter) {
    // The adapter is set here like the others, though the presenter's onDestroy does not clear it.
    instance.mAdapter = mAdapter;
  }
}
