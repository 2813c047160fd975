/*
 * Builds MyIntegralPresenter instances for Dagger from six providers kept in final fields. get()
 * passes those providers to the static provideInstance, which takes the model and view for the
 * constructor and then fills the four remaining fields through the static setters of
 * MyIntegralPresenter_MembersInjector. create() is the static way to wrap a set of providers.
 * newMyIntegralPresenter builds a presenter from ready objects without touching the injected
 * fields.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.mine.mvp.contract.MyIntegralContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyIntegralPresenter_Factory implements Factory<MyIntegralPresenter> {
  private final Provider<MyIntegralContract.Model> modelProvider;

  private final Provider<MyIntegralContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MyIntegralPresenter_Factory(
      Provider<MyIntegralContract.Model> modelProvider,
      Provider<MyIntegralContract.View> rootViewProvider,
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
   * The factory keeps no instance, so every call queries all six providers again and constructs a
   * new presenter.
   */
  @Override
  public MyIntegralPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MyIntegralPresenter provideInstance(
      Provider<MyIntegralContract.Model> modelProvider,
      Provider<MyIntegralContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor must run first because the field setters below need an instance to write to;
    // the model and the view each come from a single get() on their provider.
    MyIntegralPresenter instance = new MyIntegralPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager. Each
    // setter is a plain assignment, so the order only fixes when each provider is queried.
    MyIntegralPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MyIntegralPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyIntegralPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MyIntegralPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is queried until get() is called.
   */
  public static MyIntegralPresenter_Factory create(
      Provider<MyIntegralContract.Model> modelProvider,
      Provider<MyIntegralContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyIntegralPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection, so whoever uses this method has to set the error handler, application,
   * image loader and app manager on the result before the presenter needs them.
   */
  public static MyIntegralPresenter newMyIntegralPresenter(
      MyIntegralContract.Model model, MyIntegralContract.View rootView) {
    return new MyIntegralPresenter(model, rootView);
  }
}
