/*
 * Produces ThirdBindingPhonePresenter instances from six providers. The model and view feed the
 * constructor, and the other four values fill fields through the static setters of
 * ThirdBindingPhonePresenter_MembersInjector. Both get() and the static provideInstance follow
 * that single path, while newThirdBindingPhonePresenter performs only the constructor step.
 * Because the factory keeps providers, every get() queries all six again, and whether presenters
 * share objects depends on the providers passed to create.
 */
package com.us150804.youlife.loginRegister.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.loginRegister.mvp.contract.ThirdBindingPhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new ThirdBindingPhonePresenter on every get(). Model and view go to the constructor, and the
 * other four dependencies are assigned as fields afterwards.
 */
public final class ThirdBindingPhonePresenter_Factory implements Factory<ThirdBindingPhonePresenter> {
  /**
   * Read once for each presenter built, and never while the factory itself is being created.
   */
  private final Provider<ThirdBindingPhoneContract.Model> modelProvider;

  private final Provider<ThirdBindingPhoneContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Assignment only: no provider is invoked here, so the factory can be created before any of
   * their values exist.
   */
  public ThirdBindingPhonePresenter_Factory(
      Provider<ThirdBindingPhoneContract.Model> modelProvider,
      Provider<ThirdBindingPhoneContract.View> rootViewProvider,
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
  public ThirdBindingPhonePresenter get() {
    // Delegates to provideInstance with the stored providers, keeping one construction path for
    // both instance and static use.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The presenter is constructed before any field is set. Its constructor therefore cannot use
   * mErrorHandler, mApplication, mImageLoader or mAppManager, which are still null there.
   */
  public static ThirdBindingPhonePresenter provideInstance(
      Provider<ThirdBindingPhoneContract.Model> modelProvider,
      Provider<ThirdBindingPhoneContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Each provider's get() is called once per presenter. Whether instances share an object
    // depends on how that provider is bound.
    ThirdBindingPhonePresenter instance = new ThirdBindingPhonePresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are filled in the order error handler, application, image loader, app manager. If a
    // provider throws, the half-filled presenter is dropped and nothing is returned.
    ThirdBindingPhonePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ThirdBindingPhonePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ThirdBindingPhonePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ThirdBindingPhonePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the six providers in the same order.
   */
  public static ThirdBindingPhonePresenter_Factory create(
      Provider<ThirdBindingPhoneContract.Model> modelProvider,
      Provider<ThirdBindingPhoneContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ThirdBindingPhonePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ThirdBindingPhonePresenter newThirdBindingPhonePresenter(ThirdBindingPhoneContract.Model model,
      ThirdBindingPhoneContract.View rootView) {
    return new ThirdBindingPhonePresenter(model, rootView);
  }
}
