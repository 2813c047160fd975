/*
 * Dagger factory for LaboratoryPresenter. DaggerLaboratoryComponent creates it with six providers
 * and wraps it in DoubleCheck, so although each get() here builds a fresh presenter, the component
 * makes only one. Construction and field injection both happen in provideInstance; create is the
 * component's entry point, and newLaboratoryPresenter builds a presenter without fields.
 */
package com.us150804.youlife.laboratory.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.laboratory.mvp.contract.LaboratoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new LaboratoryPresenter on every get(). Model and view go to the constructor, and the
 * other four dependencies are assigned as fields afterwards.
 */
public final class LaboratoryPresenter_Factory implements Factory<LaboratoryPresenter> {
  /**
   * Supplies the Model binding; in the component this is the memoized module provider, so any
   * presenters built from it would share one model.
   */
  private final Provider<LaboratoryContract.Model> modelProvider;

  /**
   * Supplies the view given to LaboratoryModule, which the presenter keeps as its root view.
   */
  private final Provider<LaboratoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores all six providers without null checks; a null one fails only when get() calls it.
   */
  public LaboratoryPresenter_Factory(
      Provider<LaboratoryContract.Model> modelProvider,
      Provider<LaboratoryContract.View> rootViewProvider,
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
   * Fetches all six dependencies anew on each call; nothing is cached in this class.
   */
  @Override
  public LaboratoryPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The presenter is constructed before any field is set. Its constructor therefore cannot use
   * mErrorHandler, mApplication, mImageLoader or mAppManager, which are still null there.
   */
  public static LaboratoryPresenter provideInstance(
      Provider<LaboratoryContract.Model> modelProvider,
      Provider<LaboratoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Each provider's get() is called once per presenter. Whether instances share an object
    // depends on how that provider is bound.
    LaboratoryPresenter instance = new LaboratoryPresenter(modelProvider.get(), rootViewProvider.get());
    // These setters run in a fixed order after construction, and none of them reads another field,
    // so the order does not change the result.
    LaboratoryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LaboratoryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LaboratoryPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LaboratoryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; the component calls this form inside its DoubleCheck wrapper.
   */
  public static LaboratoryPresenter_Factory create(
      Provider<LaboratoryContract.Model> modelProvider,
      Provider<LaboratoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LaboratoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Bypasses the providers and the four field setters, so mErrorHandler, mApplication,
   * mImageLoader and mAppManager stay null until something else sets them.
   */
  public static LaboratoryPresenter newLaboratoryPresenter(LaboratoryContract.Model model,
      LaboratoryContract.View rootView) {
    return new LaboratoryPresenter(model, rootView);
  }
}
