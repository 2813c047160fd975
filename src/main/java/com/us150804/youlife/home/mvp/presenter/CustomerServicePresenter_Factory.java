/*
 * Builds CustomerServicePresenter instances for Dagger. get() takes the model and view from their
 * providers and constructs the presenter. It then sets the four @Inject fields through
 * CustomerServicePresenter_MembersInjector in a fixed order: error handler, application, image
 * loader, app manager. Each get() creates a new presenter; any sharing depends on the component's
 * scoping.
 */
package com.us150804.youlife.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.home.mvp.contract.CustomerServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerServicePresenter_Factory implements Factory<CustomerServicePresenter> {
  private final Provider<CustomerServiceContract.Model> modelProvider;

  private final Provider<CustomerServiceContract.View> rootViewProvider;

  /**
   * This provider and the three after it feed field injection, not the constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CustomerServicePresenter_Factory(
      Provider<CustomerServiceContract.Model> modelProvider,
      Provider<CustomerServiceContract.View> rootViewProvider,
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
  public CustomerServicePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static, so a component can build the presenter from its own providers without keeping a
   * factory instance. Fields are injected only after the constructor returns, so the constructor
   * and super(model, rootView) must not rely on any of the four injected fields.
   */
  public static CustomerServicePresenter provideInstance(
      Provider<CustomerServiceContract.Model> modelProvider,
      Provider<CustomerServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    CustomerServicePresenter instance =
        new CustomerServicePresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() is called exactly once per presenter: a scoped provider gives a shared
    // object and an unscoped one gives a new object.
    CustomerServicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CustomerServicePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CustomerServicePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CustomerServicePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CustomerServicePresenter_Factory create(
      Provider<CustomerServiceContract.Model> modelProvider,
      Provider<CustomerServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CustomerServicePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructs the presenter without field injection, so mErrorHandler, mApplication, mImageLoader
   * and mAppManager stay null until a members injector fills them.
   */
  public static CustomerServicePresenter newCustomerServicePresenter(
      CustomerServiceContract.Model model, CustomerServiceContract.View rootView) {
    return new CustomerServicePresenter(model, rootView);
  }
}
