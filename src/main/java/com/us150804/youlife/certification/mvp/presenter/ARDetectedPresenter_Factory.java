/*
 * Creates ARDetectedPresenter instances. Two providers supply the model and view handed to the
 * constructor. Four others supply the error handler, Application, image loader and app manager,
 * which are written into the new presenter's fields afterwards. The instance get method and the
 * static provideInstance share one path, with get passing its stored providers along. create is
 * the static form of the constructor.
 */
package com.us150804.youlife.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.certification.mvp.contract.ARDetectedContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call builds a new ARDetectedPresenter from fresh provider values. Any
 * one-per-activity sharing is handled by whoever holds this factory.
 */
public final class ARDetectedPresenter_Factory implements Factory<ARDetectedPresenter> {
  /**
   * The model and view providers are read only as constructor arguments; the other four feed the
   * field injection.
   */
  private final Provider<ARDetectedContract.Model> modelProvider;

  private final Provider<ARDetectedContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ARDetectedPresenter_Factory(
      Provider<ARDetectedContract.Model> modelProvider,
      Provider<ARDetectedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ARDetectedPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Call order per presenter is model, view, then the four field providers in the order written:
   * six get calls in total. This method passes a null from any provider on unchanged, whether into
   * the constructor or a field.
   */
  public static ARDetectedPresenter provideInstance(
      Provider<ARDetectedContract.Model> modelProvider,
      Provider<ARDetectedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    ARDetectedPresenter instance = new ARDetectedPresenter(modelProvider.get(), rootViewProvider.get());
    // Uses the static setters of ARDetectedPresenter_MembersInjector, so this factory and that
    // injector write the same four fields the same way.
    ARDetectedPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ARDetectedPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ARDetectedPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ARDetectedPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ARDetectedPresenter_Factory create(
      Provider<ARDetectedContract.Model> modelProvider,
      Provider<ARDetectedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ARDetectedPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructor call alone: the four injected fields are not touched, so the result differs from
   * get unless the caller fills them.
   */
  public static ARDetectedPresenter newARDetectedPresenter(
      ARDetectedContract.Model model, ARDetectedContract.View rootView) {
    return new ARDetectedPresenter(model, rootView);
  }
}
