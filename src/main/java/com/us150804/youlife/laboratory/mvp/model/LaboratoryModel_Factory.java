/*
 * Dagger factory that builds a new LaboratoryModel on each get(). The repository manager goes to
 * the constructor, and mGson and mApplication are then set through
 * LaboratoryModel_MembersInjector. The component wraps this factory in DoubleCheck, so one model
 * is made per component.
 */
package com.us150804.youlife.laboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaboratoryModel_Factory implements Factory<LaboratoryModel> {
  /**
   * Each provider is queried once per created model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LaboratoryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LaboratoryModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Construction comes before field injection, so LaboratoryModel's constructor must not use mGson
   * or mApplication; both are still null at that point.
   */
  public static LaboratoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    LaboratoryModel instance = new LaboratoryModel(repositoryManagerProvider.get());
    LaboratoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LaboratoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LaboratoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LaboratoryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without field injection, leaving mGson and mApplication null.
   */
  public static LaboratoryModel newLaboratoryModel(IRepositoryManager repositoryManager) {
    return new LaboratoryModel(repositoryManager);
  }
}
