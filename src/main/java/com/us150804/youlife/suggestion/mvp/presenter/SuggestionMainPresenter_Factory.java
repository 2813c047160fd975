/*
 * Builds a new SuggestionMainPresenter on each get(). It constructs the presenter from the model
 * and view providers, then fills the seven injected fields through the static setters of
 * SuggestionMainPresenter_MembersInjector. It holds nine providers and resolves each one once per
 * presenter it builds. It keeps no instance between calls, so any reuse across calls must come
 * from whatever holds the factory.
 */
package com.us150804.youlife.suggestion.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionMainContract;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionMainUploadPicAdapter;

import dagger.internal.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SuggestionMainPresenter_Factory implements Factory<SuggestionMainPresenter> {
  /**
   * The first two providers supply constructor arguments; the other seven supply fields that are
   * set after construction.
   */
  private final Provider<SuggestionMainContract.Model> modelProvider;

  private final Provider<SuggestionMainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<HashMap<String, Object>>> mListProvider;

  private final Provider<ArrayList<String>> imgListProvider;

  private final Provider<SuggestionMainUploadPicAdapter> mAdapterProvider;

  public SuggestionMainPresenter_Factory(
      Provider<SuggestionMainContract.Model> modelProvider,
      Provider<SuggestionMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<HashMap<String, Object>>> mListProvider,
      Provider<ArrayList<String>> imgListProvider,
      Provider<SuggestionMainUploadPicAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mListProvider = mListProvider;
    this.imgListProvider = imgListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public SuggestionMainPresenter get() {
    // Delegates to the static provideInstance, so every call returns a newly constructed
    // presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mListProvider, imgListProvider, mAdapterProvider);
  }

  public static SuggestionMainPresenter provideInstance(
      Provider<SuggestionMainContract.Model> modelProvider,
      Provider<SuggestionMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<HashMap<String, Object>>> mListProvider,
      Provider<ArrayList<String>> imgListProvider,
      Provider<SuggestionMainUploadPicAdapter> mAdapterProvider) {
    // Construction must come before injection because the setters need the instance; until the
    // following lines run, its injected fields are null.
    SuggestionMainPresenter instance = new SuggestionMainPresenter(modelProvider.get(), rootViewProvider.get());
    SuggestionMainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SuggestionMainPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SuggestionMainPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SuggestionMainPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The row list and the adapter each come from their own provider, so whether the presenter
    // shares them with other objects depends on how those providers are bound.
    SuggestionMainPresenter_MembersInjector.injectMList(instance, mListProvider.get());
    SuggestionMainPresenter_MembersInjector.injectImgList(instance, imgListProvider.get());
    // The adapter is injected last, after the row list, in the same order injectMembers uses.
    SuggestionMainPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static SuggestionMainPresenter_Factory create(
      Provider<SuggestionMainContract.Model> modelProvider,
      Provider<SuggestionMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<HashMap<String, Object>>> mListProvider,
      Provider<ArrayList<String>> imgListProvider,
      Provider<SuggestionMainUploadPicAdapter> mAdapterProvider) {
    return new SuggestionMainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mListProvider, imgListProvider, mAdapterProvider);
  }

  /**
   * Builds a presenter from constructor arguments only; its injected fields stay null unless a
   * members injector is applied afterwards.
   */
  public static SuggestionMainPresenter newSuggestionMainPresenter(
      SuggestionMainContract.Model model, SuggestionMainContract.View rootView) {
    return new SuggestionMainPresenter(model, rootView);
  }
}
