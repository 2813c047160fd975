/*
 * Sets the Gson and Application fields of a BalanceWithdrawSuccessModel that already exists.
 * injectMembers takes one value from each stored provider per call, Gson before Application, and
 * each call overwrites earlier values. The static setters assign the package-private fields
 * directly and are reused by BalanceWithdrawSuccessModel_Factory.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceWithdrawSuccessModel_MembersInjector
    implements MembersInjector<BalanceWithdrawSuccessModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BalanceWithdrawSuccessModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BalanceWithdrawSuccessModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BalanceWithdrawSuccessModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BalanceWithdrawSuccessModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BalanceWithdrawSuccessModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns without checks, so passing null leaves the field null.
   */
  public static void injectMApplication(BalanceWithdrawSuccessModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
