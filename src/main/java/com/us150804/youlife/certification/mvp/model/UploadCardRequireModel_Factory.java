/*
 * Creates UploadCardRequireModel objects for Dagger. get() delegates to provideInstance with the
 * three stored providers. That method constructs the model with a repository manager and then
 * fills Gson and Application via UploadCardRequireModel_MembersInjector, and because nothing is
 * cached each get() returns a new, fully injected model.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadCardRequireModel_Factory implements Factory<UploadCardRequireModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadCardRequireModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UploadCardRequireModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UploadCardRequireModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor call must precede the setters, which write into an existing object; after it
    // come Gson and then Application, matching injectMembers.
    UploadCardRequireModel instance = new UploadCardRequireModel(repositoryManagerProvider.get());
    UploadCardRequireModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UploadCardRequireModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UploadCardRequireModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadCardRequireModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, so mGson and mApplication on the result remain null until
   * something injects them.
   */
  public static UploadCardRequireModel newUploadCardRequireModel(
      IRepositoryManager repositoryManager) {
    return new UploadCardRequireModel(repositoryManager);
  }
}
