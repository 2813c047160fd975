/*
 * Builds ShareOrderModel in two steps: constructor injection with the repository manager, then
 * field injection of Gson and Application via ShareOrderModel_MembersInjector's static setters.
 * get delegates to provideInstance with the stored providers. newShareOrderModel skips the field
 * step.
 */
package com.us150804.youlife.shareparking.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareOrderModel_Factory implements Factory<ShareOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShareOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShareOrderModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShareOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // No caching: each call creates a new model and pulls one value from every provider.
    ShareOrderModel instance = new ShareOrderModel(repositoryManagerProvider.get());
    ShareOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The fields are set after construction, so the constructor cannot rely on them.
    ShareOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShareOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShareOrderModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, leaving mGson and mApplication null on the returned model.
   */
  public static ShareOrderModel newShareOrderModel(IRepositoryManager repositoryManager) {
    return new ShareOrderModel(repositoryManager);
  }
}
