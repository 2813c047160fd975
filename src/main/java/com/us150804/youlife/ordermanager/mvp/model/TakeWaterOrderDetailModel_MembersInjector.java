/*
 * Fills the two injected fields of an already-built TakeWaterOrderDetailModel. injectMembers reads
 * each provider once per call and hands the values to the static injectMGson and
 * injectMApplication, which the factory also calls directly. Because the fields are
 * package-private, these setters only compile from the same package.
 */
package com.us150804.youlife.ordermanager.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeWaterOrderDetailModel_MembersInjector implements MembersInjector<TakeWaterOrderDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TakeWaterOrderDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TakeWaterOrderDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TakeWaterOrderDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TakeWaterOrderDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites any existing value, including with null.
   */
  public static void injectMGson(TakeWaterOrderDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TakeWaterOrderDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
