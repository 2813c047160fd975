/*
 * Creates CertificationFaceNextModel objects. The repository manager is passed to the constructor,
 * and Gson and the Application are then stored into fields by
 * CertificationFaceNextModel_MembersInjector. get does nothing but forward to the static
 * provideInstance, so callers holding the providers can build an instance without a factory
 * object. Each call reads the three providers once.
 */
package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get call builds a fresh CertificationFaceNextModel. Sharing one per activity has to come from whoever
 * holds this factory.
 */
public final class CertificationFaceNextModel_Factory implements Factory<CertificationFaceNextModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationFaceNextModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertificationFaceNextModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CertificationFaceNextModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction happens first and the two field writes follow. The constructor must not depend
    // on mGson or mApplication being set by this factory.
    CertificationFaceNextModel instance = new CertificationFaceNextModel(repositoryManagerProvider.get());
    CertificationFaceNextModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertificationFaceNextModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; they are first read on get.
   */
  public static CertificationFaceNextModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertificationFaceNextModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips the field writes entirely. The result has mGson and mApplication only as the constructor
   * leaves them, unless the caller sets them afterwards.
   */
  public static CertificationFaceNextModel newCertificationFaceNextModel(IRepositoryManager repositoryManager) {
    return new CertificationFaceNextModel(repositoryManager);
  }
}
