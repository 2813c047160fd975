/*
 * Dagger factory that builds NoDeviceModel. provideInstance takes the repository manager for the
 * constructor, then sets the Gson and Application fields through the members injector. get calls
 * provideInstance with the stored providers, create wraps providers into a factory, and
 * newNoDeviceModel builds an instance from the constructor alone.
 */
package com.us150804.youlife.bluetoothwater.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoDeviceModel_Factory implements Factory<NoDeviceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NoDeviceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NoDeviceModel get() {
    // Each get calls the providers again, so whether two models share a Gson depends on how that
    // binding is scoped.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NoDeviceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    NoDeviceModel instance =
        new NoDeviceModel(repositoryManagerProvider.get());
    // Fields are set only after construction, so the constructor cannot rely on mGson or
    // mApplication.
    NoDeviceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NoDeviceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NoDeviceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NoDeviceModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null until something injects them.
   */
  public static NoDeviceModel newNoDeviceModel(IRepositoryManager repositoryManager) {
    return new NoDeviceModel(repositoryManager);
  }
}
