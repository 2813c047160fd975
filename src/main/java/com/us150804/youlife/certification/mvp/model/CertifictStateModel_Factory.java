/*
 * Produces CertifictStateModel objects for Dagger. get() hands its three providers to
 * provideInstance, which constructs the model with a repository manager and then sets Gson and
 * Application via CertifictStateModel_MembersInjector. Nothing is cached, so each get() yields a
 * separate model.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertifictStateModel_Factory implements Factory<CertifictStateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertifictStateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertifictStateModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CertifictStateModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection needs a constructed object, so the constructor call comes first; only after
    // it do the Gson and Application fields get their values.
    CertifictStateModel instance = new CertifictStateModel(repositoryManagerProvider.get());
    CertifictStateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertifictStateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CertifictStateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertifictStateModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection: callers of this method get a model whose mGson and mApplication are
   * still null.
   */
  public static CertifictStateModel newCertifictStateModel(IRepositoryManager repositoryManager) {
    return new CertifictStateModel(repositoryManager);
  }
}
