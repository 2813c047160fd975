/*
 * Creates SelectCommunityPresenter instances from six providers. Nothing is resolved when the
 * factory is built; each get() goes through provideInstance, which calls every provider once. The
 * model and view are resolved for the constructor, and the four field values are assigned next
 * through the members injector's static setters. The factory caches nothing itself, so a single
 * shared presenter has to come from whoever calls get().
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.watercard.mvp.contract.SelectCommunityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class SelectCommunityPresenter_Factory implements Factory<SelectCommunityPresenter> {
  /**
   * Resolved first on every get(), ahead of the view, because Java evaluates constructor arguments
   * left to right.
   */
  private final Provider<SelectCommunityContract.Model> modelProvider;

  private final Provider<SelectCommunityContract.View> rootViewProvider;

  /**
   * Resolved after construction; its value becomes the handler that getCommunitys passes to its
   * subscriber.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers, so building the factory never calls their get().
   */
  public SelectCommunityPresenter_Factory(
      Provider<SelectCommunityContract.Model> modelProvider,
      Provider<SelectCommunityContract.View> rootViewProvider,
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

  /**
   * Delegates to provideInstance with the stored providers, so get() and the static path build
   * presenters the same way.
   */
  @Override
  public SelectCommunityPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SelectCommunityPresenter provideInstance(
      Provider<SelectCommunityContract.Model> modelProvider,
      Provider<SelectCommunityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    SelectCommunityPresenter instance =
        new SelectCommunityPresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler must be assigned before getCommunitys runs. The instance is returned only
    // after all four assignments.
    SelectCommunityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SelectCommunityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SelectCommunityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SelectCommunityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that matches the constructor and only stores the providers.
   */
  public static SelectCommunityPresenter_Factory create(
      Provider<SelectCommunityContract.Model> modelProvider,
      Provider<SelectCommunityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SelectCommunityPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection. mErrorHandler stays null, and so does the error handler passed to every
   * subscriber, until the members injector runs.
   */
  public static SelectCommunityPresenter newSelectCommunityPresenter(
      SelectCommunityContract.Model model, SelectCommunityContract.View rootView) {
    // Takes resolved values rather than providers, so nothing is resolved on this path.
    return new SelectCommunityPresenter(model, rootView);
  }
}
