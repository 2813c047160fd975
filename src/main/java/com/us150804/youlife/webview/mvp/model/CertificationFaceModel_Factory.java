/*
 * Produces CertificationFaceModel objects by passing the repository manager to the constructor and
 * then writing Gson and the Application into fields through
 * CertificationFaceModel_MembersInjector. The stored providers are read only inside
 * provideInstance, which get calls. Each build reads each of the three providers exactly once.
 */
package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get call builds a fresh CertificationFaceModel. Sharing one per activity has to come from whoever
 * holds this factory.
 */
public final class CertificationFaceModel_Factory implements Factory<CertificationFaceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationFaceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertificationFaceModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CertificationFaceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager is fetched and the object constructed before Gson and the Application
    // are set. During construction those two fields are therefore not yet filled by this factory.
    CertificationFaceModel instance = new CertificationFaceModel(repositoryManagerProvider.get());
    CertificationFaceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertificationFaceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Just keeps the providers; no value is requested from them here.
   */
  public static CertificationFaceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertificationFaceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path builds the model without the two field writes, so mGson and mApplication are left as
   * the constructor sets them.
   */
  public static CertificationFaceModel newCertificationFaceModel(IRepositoryManager repositoryManager) {
    return new CertificationFaceModel(repositoryManager);
  }
}
