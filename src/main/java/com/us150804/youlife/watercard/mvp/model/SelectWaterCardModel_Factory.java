/*
 * Supplies SelectWaterCardModel instances to Dagger: it constructs the model from the repository
 * manager, then sets the Gson and Application fields using SelectWaterCardModel_MembersInjector's
 * static methods. Each get() re-reads all three providers, so whether the result is shared depends
 * on their scoping. create() only wraps the constructor, and newSelectWaterCardModel() skips field
 * injection entirely.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectWaterCardModel_Factory implements Factory<SelectWaterCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectWaterCardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Hands off to provideInstance so that every creation path shares one
   * construction-then-injection order.
   */
  @Override
  public SelectWaterCardModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectWaterCardModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before its fields can be assigned, so constructor injection comes
    // first.
    SelectWaterCardModel instance = new SelectWaterCardModel(repositoryManagerProvider.get());
    SelectWaterCardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectWaterCardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectWaterCardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectWaterCardModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has no Gson or Application set yet.
   */
  public static SelectWaterCardModel newSelectWaterCardModel(
      IRepositoryManager repositoryManager) {
    return new SelectWaterCardModel(repositoryManager);
  }
}
