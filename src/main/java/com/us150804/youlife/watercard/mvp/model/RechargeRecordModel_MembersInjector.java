/*
 * Injects Gson and Application into RechargeRecordModel: injectMembers takes one value from each
 * provider and hands it to a static setter, and the factory calls the same setters directly after
 * construction. The setters write package-access fields, so they must live in this package.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeRecordModel_MembersInjector
    implements MembersInjector<RechargeRecordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RechargeRecordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RechargeRecordModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RechargeRecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RechargeRecordModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RechargeRecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Stores whatever it is given, null included, replacing any earlier value.
   */
  public static void injectMApplication(RechargeRecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
