/*
 * Dagger factory that builds SuggestionListPresenter. get() calls the constructor with the model
 * and view, then fills the five field dependencies through
 * SuggestionListPresenter_MembersInjector. Each get() makes a new presenter with its page counter
 * at 1 and asks every provider again, so any sharing of one instance has to come from outside this
 * class. create() stores the providers, and newSuggestionListPresenter() builds a presenter from
 * the constructor arguments alone.
 */
package com.us150804.youlife.suggestion.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionListContract;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionListAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Providers are held unresolved until get() runs.
 */
public final class SuggestionListPresenter_Factory implements Factory<SuggestionListPresenter> {
  private final Provider<SuggestionListContract.Model> modelProvider;

  private final Provider<SuggestionListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<SuggestionListAdapter> mAdapterProvider;

  public SuggestionListPresenter_Factory(
      Provider<SuggestionListContract.Model> modelProvider,
      Provider<SuggestionListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SuggestionListAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public SuggestionListPresenter get() {
    // Shares provideInstance with static callers so that both paths build the presenter the same
    // way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  public static SuggestionListPresenter provideInstance(
      Provider<SuggestionListContract.Model> modelProvider,
      Provider<SuggestionListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SuggestionListAdapter> mAdapterProvider) {
    // The constructor runs before any field is set, so the injected fields are null inside it.
    SuggestionListPresenter instance = new SuggestionListPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in this order: error handler, application, image loader, app manager, list
    // adapter. Each value comes from its own provider call.
    SuggestionListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SuggestionListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SuggestionListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SuggestionListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SuggestionListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static SuggestionListPresenter_Factory create(
      Provider<SuggestionListContract.Model> modelProvider,
      Provider<SuggestionListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SuggestionListAdapter> mAdapterProvider) {
    // Only stores the providers; no presenter exists yet.
    return new SuggestionListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  /**
   * Skips field injection. getSuggestionList uses the adapter and error handler, so the injector's
   * setters must be applied before it is called.
   */
  public static SuggestionListPresenter newSuggestionListPresenter(
      SuggestionListContract.Model model, SuggestionListContract.View rootView) {
    return new SuggestionListPresenter(model, rootView);
  }
}
