/*
 * Fills the two injected fields of an already-built TakeWaterOrderModel. injectMembers reads each
 * provider once per call and passes the values to the static injectMGson and injectMApplication,
 * which the factory also calls directly. Since the fields are package-private, these setters must
 * live in the same package.
 */
package com.us150804.youlife.ordermanager.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeWaterOrderModel_MembersInjector implements MembersInjector<TakeWaterOrderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TakeWaterOrderModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TakeWaterOrderModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TakeWaterOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TakeWaterOrderModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Stores the argument without checks, so a null replaces any existing value.
   */
  public static void injectMGson(TakeWaterOrderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TakeWaterOrderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
