/*
 * Creates BalanceWithdrawSuccessModel instances for Dagger. The IRepositoryManager goes to the
 * constructor, after which Gson and Application are written through
 * BalanceWithdrawSuccessModel_MembersInjector, so the constructor sees neither. Every get builds a
 * separate model and asks each of the three providers for one value; the factory itself keeps no
 * instance.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceWithdrawSuccessModel_Factory
    implements Factory<BalanceWithdrawSuccessModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BalanceWithdrawSuccessModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BalanceWithdrawSuccessModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BalanceWithdrawSuccessModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before the injectors run, since they assign its fields directly.
    BalanceWithdrawSuccessModel instance = new BalanceWithdrawSuccessModel(repositoryManagerProvider.get());
    BalanceWithdrawSuccessModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BalanceWithdrawSuccessModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; building waits until get is called.
   */
  public static BalanceWithdrawSuccessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BalanceWithdrawSuccessModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, so the returned model keeps null mGson and mApplication.
   */
  public static BalanceWithdrawSuccessModel newBalanceWithdrawSuccessModel(IRepositoryManager repositoryManager) {
    return new BalanceWithdrawSuccessModel(repositoryManager);
  }
}
