/*
 * Builds BulletinDetailModel instances for the Dagger graph from three providers. It first
 * constructs the model with the repository manager, then sets the Gson and Application fields
 * through the members injector. Each get call creates a new instance and asks every provider
 * again, so any sharing of instances depends on the providers themselves.
 */
package com.us150804.youlife.bulletin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulletinDetailModel_Factory implements Factory<BulletinDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BulletinDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BulletinDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BulletinDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection comes first, because the fields can only be set once the object
    // exists.
    BulletinDetailModel instance = new BulletinDetailModel(repositoryManagerProvider.get());
    BulletinDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BulletinDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static BulletinDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BulletinDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so mGson and mApplication stay null on the result.
   */
  public static BulletinDetailModel newBulletinDetailModel(
      IRepositoryManager repositoryManager) {
    return new BulletinDetailModel(repositoryManager);
  }
}
