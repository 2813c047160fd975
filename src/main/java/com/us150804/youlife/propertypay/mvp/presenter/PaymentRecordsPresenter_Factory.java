/*
 * A Dagger Factory for PaymentRecordsPresenter. It keeps one provider per dependency, and each
 * get() builds a new presenter from model and view, then sets its four injected fields.
 * provideInstance does this work and is static, so it can run without a factory instance. create
 * is the static way to obtain a factory, and newPaymentRecordsPresenter only runs the constructor.
 * The factory keeps no instance, so it never shares one presenter between calls.
 */
package com.us150804.youlife.propertypay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.propertypay.mvp.contract.PaymentRecordsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The six provider fields are final and set once in the constructor, and are read again on every
 * get().
 */
public final class PaymentRecordsPresenter_Factory implements Factory<PaymentRecordsPresenter> {
  private final Provider<PaymentRecordsContract.Model> modelProvider;

  private final Provider<PaymentRecordsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PaymentRecordsPresenter_Factory(
      Provider<PaymentRecordsContract.Model> modelProvider,
      Provider<PaymentRecordsContract.View> rootViewProvider,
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
  public PaymentRecordsPresenter get() {
    // Each call yields a fresh presenter and calls each provider's get() once more.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static PaymentRecordsPresenter provideInstance(
      Provider<PaymentRecordsContract.Model> modelProvider,
      Provider<PaymentRecordsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs first with model and view. The four fields are then set through the
    // injector's static setters, in the order error handler, application, image loader, app
    // manager, all before the instance is returned.
    PaymentRecordsPresenter instance =
        new PaymentRecordsPresenter(modelProvider.get(), rootViewProvider.get());
    PaymentRecordsPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    PaymentRecordsPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    PaymentRecordsPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    PaymentRecordsPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get() is called.
   */
  public static PaymentRecordsPresenter_Factory create(
      Provider<PaymentRecordsContract.Model> modelProvider,
      Provider<PaymentRecordsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PaymentRecordsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static PaymentRecordsPresenter newPaymentRecordsPresenter(
      PaymentRecordsContract.Model model, PaymentRecordsContract.View rootView) {
    // Builds a presenter from model and view alone. Its four injected fields stay null until
    // something injects them, such as PaymentRecordsPresenter_MembersInjector.injectMembers.
    return new PaymentRecordsPresenter(model, rootView);
  }
}
