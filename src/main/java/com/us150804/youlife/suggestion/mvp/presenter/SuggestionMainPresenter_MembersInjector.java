/*
 * Fills the seven injected fields of a SuggestionMainPresenter from stored providers: error
 * handler, application, image loader, app manager, row list, image path list and upload-picture
 * adapter. injectMembers resolves each provider once and writes the result into the matching
 * field. SuggestionMainPresenter_Factory also calls the static setters directly, right after it
 * constructs the presenter.
 */
package com.us150804.youlife.suggestion.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionMainUploadPicAdapter;

import dagger.MembersInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SuggestionMainPresenter_MembersInjector implements MembersInjector<SuggestionMainPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The value from this provider becomes the presenter's mList, the rows its upload callbacks read
   * and update.
   */
  private final Provider<List<HashMap<String, Object>>> mListProvider;

  private final Provider<ArrayList<String>> imgListProvider;

  private final Provider<SuggestionMainUploadPicAdapter> mAdapterProvider;

  public SuggestionMainPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<HashMap<String, Object>>> mListProvider,
      Provider<ArrayList<String>> imgListProvider,
      Provider<SuggestionMainUploadPicAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mListProvider = mListProvider;
    this.imgListProvider = imgListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static counterpart of the constructor that returns the MembersInjector interface.
   */
  public static MembersInjector<SuggestionMainPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<HashMap<String, Object>>> mListProvider,
      Provider<ArrayList<String>> imgListProvider,
      Provider<SuggestionMainUploadPicAdapter> mAdapterProvider) {
    return new SuggestionMainPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mListProvider, imgListProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SuggestionMainPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMList(instance, mListProvider.get());
    injectImgList(instance, imgListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Each setter assigns the field directly, so these fields must stay non-private and visible
   * within this package.
   */
  public static void injectMErrorHandler(SuggestionMainPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(SuggestionMainPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SuggestionMainPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SuggestionMainPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The list is stored as given, with no copy, so changes the presenter makes appear in the same
   * object the provider returned.
   */
  public static void injectMList(SuggestionMainPresenter instance,
      List<HashMap<String, Object>> mList) {
    instance.mList = mList;
  }

  public static void injectImgList(SuggestionMainPresenter instance, ArrayList<String> imgList) {
    instance.imgList = imgList;
  }

  public static void injectMAdapter(SuggestionMainPresenter instance,
      SuggestionMainUploadPicAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
