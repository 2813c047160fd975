/*
 * Supplies CodeLoginPresenter instances to the dependency graph. It holds one provider per
 * dependency, builds the presenter from the model and view providers, then fills the four injected
 * fields through CodeLoginPresenter_MembersInjector. get delegates to the static provideInstance,
 * which reads every provider once per call, so each get makes a new presenter. create is the
 * static way to build the factory, and newCodeLoginPresenter builds a presenter with no field
 * injection.
 */
package com.us150804.youlife.loginRegister.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.loginRegister.mvp.contract.CodeLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CodeLoginPresenter_Factory implements Factory<CodeLoginPresenter> {
  /**
   * The model and view providers feed the constructor; the other four providers feed field
   * injection.
   */
  private final Provider<CodeLoginContract.Model> modelProvider;

  private final Provider<CodeLoginContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CodeLoginPresenter_Factory(
      Provider<CodeLoginContract.Model> modelProvider,
      Provider<CodeLoginContract.View> rootViewProvider,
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
  public CodeLoginPresenter get() {
    // Passes the stored providers to provideInstance, so get and the static path build presenters
    // the same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CodeLoginPresenter provideInstance(
      Provider<CodeLoginContract.Model> modelProvider,
      Provider<CodeLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The presenter must exist before its four fields can be written, so construction comes first.
    CodeLoginPresenter instance = new CodeLoginPresenter(modelProvider.get(), rootViewProvider.get());
    CodeLoginPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CodeLoginPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CodeLoginPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CodeLoginPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CodeLoginPresenter_Factory create(
      Provider<CodeLoginContract.Model> modelProvider,
      Provider<CodeLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CodeLoginPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter whose mErrorHandler, mApplication, mImageLoader and mAppManager stay null
   * until injectMembers or the static inject methods set them.
   */
  public static CodeLoginPresenter newCodeLoginPresenter(CodeLoginContract.Model model,
      CodeLoginContract.View rootView) {
    return new CodeLoginPresenter(model, rootView);
  }
}
