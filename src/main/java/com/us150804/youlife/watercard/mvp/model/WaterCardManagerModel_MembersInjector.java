/*
 * Writes the Gson and Application fields into an existing WaterCardManagerModel. injectMembers
 * fetches one value from each provider per call and passes it to a static setter;
 * WaterCardManagerModel_Factory calls these same setters right after construction.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterCardManagerModel_MembersInjector implements MembersInjector<WaterCardManagerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WaterCardManagerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WaterCardManagerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WaterCardManagerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The two fields are assigned in a fixed order, Gson first, with values fetched anew from the
   * providers each time.
   */
  @Override
  public void injectMembers(WaterCardManagerModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The argument is stored without a null check.
   */
  public static void injectMGson(WaterCardManagerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      WaterCardManagerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
