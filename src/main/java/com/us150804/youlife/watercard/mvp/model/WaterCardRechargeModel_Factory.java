/*
 * Creates WaterCardRechargeModel instances for the dependency graph. get and provideInstance first
 * construct the model from the repository manager provider, then set its Gson and Application
 * fields through the members injector's static setters. Construction must come before field
 * injection because those fields are not constructor parameters.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterCardRechargeModel_Factory implements Factory<WaterCardRechargeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WaterCardRechargeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WaterCardRechargeModel get() {
    // Every get call asks each provider again and returns a new model; this factory does not cache
    // it.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WaterCardRechargeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    WaterCardRechargeModel instance =
        new WaterCardRechargeModel(repositoryManagerProvider.get());
    // Field injection happens after the constructor has returned, in the same order the members
    // injector uses: Gson first, then Application.
    WaterCardRechargeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WaterCardRechargeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WaterCardRechargeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WaterCardRechargeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so a model made here has null Gson and Application fields until
   * they are injected separately.
   */
  public static WaterCardRechargeModel newWaterCardRechargeModel(
      IRepositoryManager repositoryManager) {
    return new WaterCardRechargeModel(repositoryManager);
  }
}
