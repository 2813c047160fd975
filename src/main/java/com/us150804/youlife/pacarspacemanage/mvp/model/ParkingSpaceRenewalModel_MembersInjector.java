/*
 * Fills the two injected fields of an existing ParkingSpaceRenewalModel. injectMembers pulls one
 * value from each provider and passes it to the static setters, which the factory also calls on
 * new instances. Because the fields are package-private, the setters only work from this package.
 */
package com.us150804.youlife.pacarspacemanage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingSpaceRenewalModel_MembersInjector
    implements MembersInjector<ParkingSpaceRenewalModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ParkingSpaceRenewalModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ParkingSpaceRenewalModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ParkingSpaceRenewalModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ParkingSpaceRenewalModel instance) {
    // The two assignments are independent, so their order does not matter.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ParkingSpaceRenewalModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      ParkingSpaceRenewalModel instance, Application mApplication) {
    // The Application is stored without a check, so a null from its provider ends up in the field
    // unchanged.
    instance.mApplication = mApplication;
  }
}
