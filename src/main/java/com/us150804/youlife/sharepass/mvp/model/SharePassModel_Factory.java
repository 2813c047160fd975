/*
 * Builds SharePassModel by calling its constructor with the repository manager and then writing
 * Gson and Application through SharePassModel_MembersInjector's static setters. get goes through
 * provideInstance, which pulls one value from each of the three providers per build. No instance
 * is kept, so repeated get calls construct new models. newSharePassModel constructs without any
 * field injection.
 */
package com.us150804.youlife.sharepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharePassModel_Factory implements Factory<SharePassModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SharePassModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SharePassModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SharePassModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SharePassModel instance = new SharePassModel(repositoryManagerProvider.get());
    // Field injection runs after construction, so the constructor cannot use mGson or
    // mApplication.
    SharePassModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SharePassModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SharePassModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SharePassModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // The fields of the returned model stay null until something injects them.
  public static SharePassModel newSharePassModel(IRepositoryManager repositoryManager) {
    return new SharePassModel(repositoryManager);
  }
}
