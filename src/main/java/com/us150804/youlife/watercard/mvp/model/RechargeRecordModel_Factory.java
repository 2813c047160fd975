/*
 * Supplies RechargeRecordModel to Dagger: provideInstance calls the constructor with the
 * repository manager, then sets mGson and mApplication through
 * RechargeRecordModel_MembersInjector. Every get call reads all three providers again and returns
 * a fresh model, and create only stores the providers without resolving them.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeRecordModel_Factory implements Factory<RechargeRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RechargeRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RechargeRecordModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RechargeRecordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection must follow construction because it writes into this instance.
    RechargeRecordModel instance = new RechargeRecordModel(repositoryManagerProvider.get());
    RechargeRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RechargeRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RechargeRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RechargeRecordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with only the repository manager set; its injected fields stay null.
   */
  public static RechargeRecordModel newRechargeRecordModel(IRepositoryManager repositoryManager) {
    return new RechargeRecordModel(repositoryManager);
  }
}
