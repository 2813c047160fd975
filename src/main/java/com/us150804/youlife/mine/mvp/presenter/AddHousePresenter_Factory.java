/*
 * Builds AddHousePresenter instances for Dagger. get pulls the model and view from their
 * providers, runs the constructor, and then fills the four injected fields through
 * AddHousePresenter_MembersInjector. Nothing here caches a presenter, so every get call makes a
 * new one.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.AddHouseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddHousePresenter_Factory implements Factory<AddHousePresenter> {
  /**
   * One provider per constructor argument and per injected field; each is held for the factory's
   * lifetime and read only when an instance is built.
   */
  private final Provider<AddHouseContract.Model> modelProvider;

  private final Provider<AddHouseContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; no provider is called until get.
   */
  public AddHousePresenter_Factory(
      Provider<AddHouseContract.Model> modelProvider,
      Provider<AddHouseContract.View> rootViewProvider,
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
  public AddHousePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The constructor runs first, then the fields are set in a fixed order: error handler,
   * application, image loader, app manager. Each provider's get is called exactly once per
   * presenter.
   */
  public static AddHousePresenter provideInstance(
      Provider<AddHouseContract.Model> modelProvider,
      Provider<AddHouseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    AddHousePresenter instance = new AddHousePresenter(modelProvider.get(), rootViewProvider.get());
    AddHousePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddHousePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddHousePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddHousePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor, for wiring code that holds providers.
   */
  public static AddHousePresenter_Factory create(
      Provider<AddHouseContract.Model> modelProvider,
      Provider<AddHouseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddHousePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Calls the constructor only, so the returned presenter keeps null injected fields until
   * something injects them.
   */
  public static AddHousePresenter newAddHousePresenter(
      AddHouseContract.Model model, AddHouseContract.View rootView) {
    return new AddHousePresenter(model, rootView);
  }
}
