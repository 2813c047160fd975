/*
 * Supplies SetPresenter instances to a Dagger graph from six providers kept in final fields. get()
 * forwards them to the static provideInstance, which calls the constructor with the model and view
 * and then uses SetPresenter_MembersInjector's static setters for the rest. create offers the
 * factory through a static call, and newSetPresenter constructs one without touching any provider.
 */
package com.us150804.youlife.set.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.set.mvp.contract.SetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new SetPresenter on every get(). Model and view go to the constructor, and the
 * other four dependencies are assigned as fields afterwards.
 */
public final class SetPresenter_Factory implements Factory<SetPresenter> {
  /**
   * Together with the view provider, this gives the only constructor arguments; the other four
   * providers go to fields.
   */
  private final Provider<SetContract.Model> modelProvider;

  private final Provider<SetContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SetPresenter_Factory(
      Provider<SetContract.Model> modelProvider,
      Provider<SetContract.View> rootViewProvider,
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
  public SetPresenter get() {
    // All six providers are passed on unchanged; this object keeps no presenter of its own.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static, so a caller with the providers needs no factory object. Reads follow the order model,
   * view, error handler, application, image loader, app manager.
   */
  public static SetPresenter provideInstance(
      Provider<SetContract.Model> modelProvider,
      Provider<SetContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // While this constructor runs, the four injected fields have not received provider values, so
    // the constructor cannot depend on them.
    SetPresenter instance = new SetPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters are called as statics on the injector class, so no injector object is created
    // for each presenter.
    SetPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SetPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SetPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SetPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static SetPresenter_Factory create(
      Provider<SetContract.Model> modelProvider,
      Provider<SetContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SetPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Only the constructor runs, so the four injected fields are not assigned by this method.
   */
  public static SetPresenter newSetPresenter(SetContract.Model model,
      SetContract.View rootView) {
    return new SetPresenter(model, rootView);
  }
}
