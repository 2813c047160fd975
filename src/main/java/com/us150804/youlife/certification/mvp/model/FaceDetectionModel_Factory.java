/*
 * Builds FaceDetectionModel objects on Dagger's behalf. get() forwards its three providers to
 * provideInstance, which constructs the model with a repository manager and then sets Gson and
 * Application through FaceDetectionModel_MembersInjector. Since no instance is kept, every get()
 * returns a new model.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceDetectionModel_Factory implements Factory<FaceDetectionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceDetectionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FaceDetectionModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static FaceDetectionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before its fields can be written, so construction comes first, then
    // Gson, then Application, the same order injectMembers follows.
    FaceDetectionModel instance = new FaceDetectionModel(repositoryManagerProvider.get());
    FaceDetectionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FaceDetectionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FaceDetectionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FaceDetectionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructs the model; unlike provideInstance it leaves mGson and mApplication null.
   */
  public static FaceDetectionModel newFaceDetectionModel(IRepositoryManager repositoryManager) {
    return new FaceDetectionModel(repositoryManager);
  }
}
