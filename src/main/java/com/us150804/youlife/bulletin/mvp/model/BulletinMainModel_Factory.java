/*
 * Builds BulletinMainModel instances for the Dagger graph from providers of the repository
 * manager, Gson and Application. It first passes the repository manager to the constructor, then
 * assigns the two fields through the members injector. Every get call produces a new model and
 * reads each provider afresh, so any reuse of instances comes only from how the providers are
 * scoped.
 */
package com.us150804.youlife.bulletin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulletinMainModel_Factory implements Factory<BulletinMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BulletinMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BulletinMainModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BulletinMainModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before its fields can be assigned, so construction precedes both
    // inject calls.
    BulletinMainModel instance = new BulletinMainModel(repositoryManagerProvider.get());
    BulletinMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BulletinMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no model is created until get runs.
   */
  public static BulletinMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BulletinMainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until they are
   * set some other way.
   */
  public static BulletinMainModel newBulletinMainModel(
      IRepositoryManager repositoryManager) {
    return new BulletinMainModel(repositoryManager);
  }
}
