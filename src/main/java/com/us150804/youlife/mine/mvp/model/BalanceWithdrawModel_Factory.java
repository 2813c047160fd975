/*
 * Produces BalanceWithdrawModel instances for Dagger. provideInstance hands the IRepositoryManager
 * to the constructor, then writes Gson and Application through
 * BalanceWithdrawModel_MembersInjector, so those fields are null during construction. get forwards
 * the stored providers to that same static path, which makes a new model and calls each provider
 * once every time.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceWithdrawModel_Factory implements Factory<BalanceWithdrawModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BalanceWithdrawModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BalanceWithdrawModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BalanceWithdrawModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    BalanceWithdrawModel instance = new BalanceWithdrawModel(repositoryManagerProvider.get());
    BalanceWithdrawModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BalanceWithdrawModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the three providers; nothing is built until get is called.
   */
  public static BalanceWithdrawModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BalanceWithdrawModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, leaving mGson and mApplication null. cashBalance
   * uses only the repository manager passed in here.
   */
  public static BalanceWithdrawModel newBalanceWithdrawModel(IRepositoryManager repositoryManager) {
    return new BalanceWithdrawModel(repositoryManager);
  }
}
