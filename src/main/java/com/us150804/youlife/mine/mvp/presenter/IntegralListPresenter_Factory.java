/*
 * Builds IntegralListPresenter instances for the dependency graph. It holds six providers. get
 * passes them to provideInstance, which first calls the constructor with the model and the view.
 * It then sets the four remaining fields through the static setters of
 * IntegralListPresenter_MembersInjector, so a presenter from this path has every injected field
 * set before it is returned. newIntegralListPresenter only calls the constructor and does not set
 * those four fields.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.IntegralListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralListPresenter_Factory implements Factory<IntegralListPresenter> {
  private final Provider<IntegralListContract.Model> modelProvider;

  private final Provider<IntegralListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public IntegralListPresenter_Factory(
      Provider<IntegralListContract.Model> modelProvider,
      Provider<IntegralListContract.View> rootViewProvider,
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
  public IntegralListPresenter get() {
    // Every call asks every provider again and returns a new presenter. It never hands back an
    // earlier one.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static IntegralListPresenter provideInstance(
      Provider<IntegralListContract.Model> modelProvider,
      Provider<IntegralListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The model and view must exist before the presenter does. The field setters only run
    // afterwards, so code inside the constructor cannot rely on the four injected fields.
    IntegralListPresenter instance = new IntegralListPresenter(modelProvider.get(), rootViewProvider.get());
    // The setter order matches injectMembers in the members injector: error handler, application,
    // image loader, app manager.
    IntegralListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    IntegralListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    IntegralListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    IntegralListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. Nothing is fetched from them until get is called.
   */
  public static IntegralListPresenter_Factory create(
      Provider<IntegralListContract.Model> modelProvider,
      Provider<IntegralListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new IntegralListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection. The caller must set the four fields before a request method hands
   * mErrorHandler to its subscriber.
   */
  public static IntegralListPresenter newIntegralListPresenter(
      IntegralListContract.Model model, IntegralListContract.View rootView) {
    return new IntegralListPresenter(model, rootView);
  }
}
