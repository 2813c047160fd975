/*
 * Builds CertificationModel instances for dependency injection. get() hands the three stored
 * providers to provideInstance, which constructs the model with the repository manager and then
 * sets its Gson and Application fields through CertificationModel_MembersInjector. No instance is
 * cached here, so each get() call asks every provider afresh, and any scoping comes from the
 * providers passed in.
 */
package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificationModel_Factory implements Factory<CertificationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertificationModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CertificationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before the two fields are set, so the model's constructor and
    // BaseModel's constructor see mGson and mApplication as null.
    CertificationModel instance = new CertificationModel(repositoryManagerProvider.get());
    CertificationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertificationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CertificationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertificationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with only the repository manager, so mGson and mApplication stay unset unless
   * the caller injects them.
   */
  public static CertificationModel newCertificationModel(IRepositoryManager repositoryManager) {
    return new CertificationModel(repositoryManager);
  }
}
