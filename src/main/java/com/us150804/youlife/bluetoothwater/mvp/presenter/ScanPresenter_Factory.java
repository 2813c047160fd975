/*
 * Dagger factory that assembles a ScanPresenter from six providers. Two of them feed the
 * constructor, and the other four fill the injected fields through the members injector's static
 * setters. get() forwards the stored providers to provideInstance. create() is the entry point a
 * component uses to wire the factory in. newScanPresenter returns a constructed but uninjected
 * instance.
 */
package com.us150804.youlife.bluetoothwater.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.bluetoothwater.mvp.contract.ScanContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter with its model and view through the constructor, then sets the four fields.
 * Each get() returns a new presenter.
 */
public final class ScanPresenter_Factory implements Factory<ScanPresenter> {
  /**
   * Providers are only stored here; none is resolved until get() runs, so building the factory
   * never creates a model or view.
   */
  private final Provider<ScanContract.Model> modelProvider;

  private final Provider<ScanContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ScanPresenter_Factory(
      Provider<ScanContract.Model> modelProvider,
      Provider<ScanContract.View> rootViewProvider,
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
  public ScanPresenter get() {
    // Each call pulls from every provider again. Whether the model, view or handler are shared
    // between presenters depends on how the component wrapped those providers, for example with
    // DoubleCheck.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static so a component can build a presenter from its own providers without allocating a
   * factory object.
   */
  public static ScanPresenter provideInstance(
      Provider<ScanContract.Model> modelProvider,
      Provider<ScanContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments first, then field injection in the same order as the members injector.
    // The fields are null inside the constructor.
    ScanPresenter instance =
        new ScanPresenter(modelProvider.get(), rootViewProvider.get());
    // Uses the injector's static setters rather than an injector instance, so no MembersInjector
    // object is created per presenter.
    ScanPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ScanPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ScanPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ScanPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Returned with all four fields set, so each subscriber it builds receives whatever handler
    // the provider gave.
    return instance;
  }

  /**
   * Only wraps the providers; calling this has no side effects on the graph.
   */
  public static ScanPresenter_Factory create(
      Provider<ScanContract.Model> modelProvider,
      Provider<ScanContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ScanPresenter_Factory(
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
  public static ScanPresenter newScanPresenter(
      ScanContract.Model model, ScanContract.View rootView) {
    // The caller is responsible for setting the fields, for example with the members injector's
    // injectMembers.
    return new ScanPresenter(model, rootView);
  }
}
