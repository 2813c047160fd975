/*
 * Builds IndexPresenter instances from six providers. get() delegates to provideInstance, which
 * constructs the presenter with the model and view and then sets the four injected fields through
 * IndexPresenter_MembersInjector. Each call to get() asks every provider again and returns a new
 * presenter; the factory itself caches nothing.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.index.mvp.contract.IndexContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  private final Provider<IndexContract.Model> modelProvider;

  private final Provider<IndexContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public IndexPresenter_Factory(
      Provider<IndexContract.Model> modelProvider,
      Provider<IndexContract.View> rootViewProvider,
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

  @Override
  public IndexPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static IndexPresenter provideInstance(
      Provider<IndexContract.Model> modelProvider,
      Provider<IndexContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments come first, and the fields are filled only afterwards, so they are
    // still null inside the IndexPresenter constructor.
    IndexPresenter instance =
        new IndexPresenter(modelProvider.get(), rootViewProvider.get());
    IndexPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    IndexPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    IndexPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    IndexPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no dependency is fetched until get() is called.
   */
  public static IndexPresenter_Factory create(
      Provider<IndexContract.Model> modelProvider,
      Provider<IndexContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new IndexPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter without field injection: mErrorHandler and the other three fields stay null
   * unless the caller sets them.
   */
  public static IndexPresenter newIndexPresenter(
      IndexContract.Model model, IndexContract.View rootView) {
    return new IndexPresenter(model, rootView);
  }
}
