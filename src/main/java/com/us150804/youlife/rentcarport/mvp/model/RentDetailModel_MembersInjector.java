/*
 * Writes Gson and Application into RentDetailModel's package-private fields, which requires
 * sharing the model's package. injectMembers takes a fresh value from each provider per call, and
 * the static setters are what RentDetailModel_Factory uses on a new instance.
 */
package com.us150804.youlife.rentcarport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentDetailModel_MembersInjector
    implements MembersInjector<RentDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RentDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RentDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RentDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RentDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Replaces the current field value unconditionally; a null argument clears it.
   */
  public static void injectMGson(RentDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RentDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
