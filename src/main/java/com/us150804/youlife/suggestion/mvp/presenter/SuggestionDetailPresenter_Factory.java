/*
 * Dagger factory that builds SuggestionDetailPresenter. It holds one Provider per dependency, and
 * get() calls the constructor with the model and view, then sets the five field dependencies
 * through SuggestionDetailPresenter_MembersInjector. Each get() makes a new presenter and asks
 * every provider again, so any reuse of one instance has to come from outside this class. create()
 * wraps the providers into a factory, and newSuggestionDetailPresenter() builds a presenter from
 * the constructor arguments alone.
 */
package com.us150804.youlife.suggestion.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionDetailContract;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionDetailPicAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Providers are stored unresolved, and nothing is fetched until get() runs.
 */
public final class SuggestionDetailPresenter_Factory implements Factory<SuggestionDetailPresenter> {
  private final Provider<SuggestionDetailContract.Model> modelProvider;

  private final Provider<SuggestionDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<SuggestionDetailPicAdapter> mAdapterProvider;

  public SuggestionDetailPresenter_Factory(
      Provider<SuggestionDetailContract.Model> modelProvider,
      Provider<SuggestionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SuggestionDetailPicAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public SuggestionDetailPresenter get() {
    // Delegates to provideInstance so the same build steps serve both this instance and static
    // callers.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  public static SuggestionDetailPresenter provideInstance(
      Provider<SuggestionDetailContract.Model> modelProvider,
      Provider<SuggestionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SuggestionDetailPicAdapter> mAdapterProvider) {
    // The constructor runs first and the fields are set after it, so the injected fields are still
    // null while the constructor runs.
    SuggestionDetailPresenter instance = new SuggestionDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in this order: error handler, application, image loader, app manager,
    // adapter. Each value comes from its own provider call.
    SuggestionDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SuggestionDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SuggestionDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SuggestionDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SuggestionDetailPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static SuggestionDetailPresenter_Factory create(
      Provider<SuggestionDetailContract.Model> modelProvider,
      Provider<SuggestionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SuggestionDetailPicAdapter> mAdapterProvider) {
    // Only stores the providers; no presenter is built until get() is called.
    return new SuggestionDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  /**
   * Returns a presenter whose injected fields stay null until the injector's methods are applied
   * to it.
   */
  public static SuggestionDetailPresenter newSuggestionDetailPresenter(SuggestionDetailContract.Model model, SuggestionDetailContract.View rootView) {
    return new SuggestionDetailPresenter(model, rootView);
  }
}
