/*
 * Creates CertifictCardModel objects for Dagger. get() forwards the three stored providers to
 * provideInstance, which builds the model with a repository manager and then fills its Gson and
 * Application fields through CertifictCardModel_MembersInjector. Every call therefore returns a
 * new, fully injected model.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertifictCardModel_Factory implements Factory<CertifictCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertifictCardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertifictCardModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CertifictCardModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run first since field injection needs an existing object; the two
    // fields follow in the same Gson-then-Application order that injectMembers uses.
    CertifictCardModel instance = new CertifictCardModel(repositoryManagerProvider.get());
    CertifictCardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertifictCardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CertifictCardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertifictCardModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model keeps null mGson and mApplication until
   * something injects them.
   */
  public static CertifictCardModel newCertifictCardModel(IRepositoryManager repositoryManager) {
    return new CertifictCardModel(repositoryManager);
  }
}
