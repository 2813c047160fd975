/*
 * Produces PersonalInfoModel instances for Dagger. get hands the three stored providers to
 * provideInstance, which constructs the model with an IRepositoryManager and then assigns Gson and
 * Application via PersonalInfoModel_MembersInjector. No instance is cached here: each get call
 * builds a new model and queries every provider again.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoModel_Factory implements Factory<PersonalInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonalInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PersonalInfoModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PersonalInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before field injection, so the constructor runs first and the two
    // fields stay null until the setters below.
    PersonalInfoModel instance = new PersonalInfoModel(repositoryManagerProvider.get());
    PersonalInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonalInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PersonalInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonalInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely; only the repository manager is supplied, so Gson and
   * Application are left unset.
   */
  public static PersonalInfoModel newPersonalInfoModel(IRepositoryManager repositoryManager) {
    return new PersonalInfoModel(repositoryManager);
  }
}
