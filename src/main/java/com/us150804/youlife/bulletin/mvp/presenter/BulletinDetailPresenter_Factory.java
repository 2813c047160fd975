/*
 * Dagger factory that builds BulletinDetailPresenter in two steps: first the constructor with the
 * model and view, then field injection of the four services through the members injector's static
 * setters. The providers are stored as given and are only asked for values when get or
 * provideInstance runs. Each of those calls therefore fetches new values from all six providers
 * and constructs a new presenter.
 */
package com.us150804.youlife.bulletin.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.bulletin.mvp.contract.BulletinDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BulletinDetailPresenter_Factory implements Factory<BulletinDetailPresenter> {
  private final Provider<BulletinDetailContract.Model> modelProvider;

  private final Provider<BulletinDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the six providers without calling them; nothing is resolved until get is invoked.
   */
  public BulletinDetailPresenter_Factory(
      Provider<BulletinDetailContract.Model> modelProvider,
      Provider<BulletinDetailContract.View> rootViewProvider,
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
  public BulletinDetailPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * This is static, so other Dagger code can build the presenter from providers without a factory
   * instance. The constructor runs first, so the injected fields are still null inside it.
   */
  public static BulletinDetailPresenter provideInstance(
      Provider<BulletinDetailContract.Model> modelProvider,
      Provider<BulletinDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    BulletinDetailPresenter instance =
        new BulletinDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager. The order
    // carries no dependency, because each setter writes one field.
    BulletinDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    BulletinDetailPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    BulletinDetailPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    BulletinDetailPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers in a new factory.
   */
  public static BulletinDetailPresenter_Factory create(
      Provider<BulletinDetailContract.Model> modelProvider,
      Provider<BulletinDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BulletinDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds the presenter from values that are already resolved but does no field injection. All
   * four service fields stay null until the members injector is applied separately.
   */
  public static BulletinDetailPresenter newBulletinDetailPresenter(
      BulletinDetailContract.Model model, BulletinDetailContract.View rootView) {
    return new BulletinDetailPresenter(model, rootView);
  }
}
