/*
 * Sets the Gson and Application fields of an already-built WaterCardNewModel. injectMembers takes
 * one value from each provider per call and passes it to the corresponding static setter, and
 * WaterCardNewModel_Factory calls the same setters after constructing the model.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterCardNewModel_MembersInjector implements MembersInjector<WaterCardNewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WaterCardNewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WaterCardNewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WaterCardNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is injected before Application, and the providers are queried again on every call.
   */
  @Override
  public void injectMembers(WaterCardNewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The field is overwritten directly, and null is accepted.
   */
  public static void injectMGson(WaterCardNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WaterCardNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
