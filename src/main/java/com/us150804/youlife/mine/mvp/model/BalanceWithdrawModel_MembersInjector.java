/*
 * Assigns the Gson and Application fields of an existing BalanceWithdrawModel. injectMembers pulls
 * one value from each stored provider per call and sets Gson first. The static setters write the
 * package-private fields directly and are also used by BalanceWithdrawModel_Factory.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceWithdrawModel_MembersInjector
    implements MembersInjector<BalanceWithdrawModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BalanceWithdrawModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BalanceWithdrawModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BalanceWithdrawModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BalanceWithdrawModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * No null check: whatever is passed, including null, replaces the current field value.
   */
  public static void injectMGson(BalanceWithdrawModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BalanceWithdrawModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
