/*
 * Produces ZakerUserChannelModel for injection. It constructs the model with the repository
 * manager, then sets its Gson and Application fields using the members injector's static setters.
 * Each get() resolves all three providers once and returns a new instance. This factory is what
 * the channel module's model factory receives as its modelProvider, unless that provider is
 * wrapped in a scope.
 */
package com.us150804.youlife.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZakerUserChannelModel_Factory implements Factory<ZakerUserChannelModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZakerUserChannelModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ZakerUserChannelModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ZakerUserChannelModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields can only be set on an existing instance, so until the next two lines complete, mGson
    // and mApplication are null.
    ZakerUserChannelModel instance = new ZakerUserChannelModel(repositoryManagerProvider.get());
    ZakerUserChannelModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Application is injected last, in the same order as the Gson-first sequence used by the
    // injector.
    ZakerUserChannelModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ZakerUserChannelModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZakerUserChannelModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with the constructor only, leaving the injected fields null for the caller to
   * fill.
   */
  public static ZakerUserChannelModel newZakerUserChannelModel(
      IRepositoryManager repositoryManager) {
    return new ZakerUserChannelModel(repositoryManager);
  }
}
