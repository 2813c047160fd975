/*
 * Assigns RentParkingModel's two package-visible injected fields. It takes them either from stored
 * providers via injectMembers, or directly through the static setters that
 * RentParkingModel_Factory also calls.
 */
package com.us150804.youlife.shareparking.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentParkingModel_MembersInjector implements MembersInjector<RentParkingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RentParkingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RentParkingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RentParkingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RentParkingModel instance) {
    // Pulls a fresh value from each provider on every call; the two setters do not depend on each
    // other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly from this package, which only works because the model's fields are
   * not private.
   */
  public static void injectMGson(RentParkingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RentParkingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
