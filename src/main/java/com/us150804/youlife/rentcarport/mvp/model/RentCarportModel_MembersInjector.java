/*
 * Assigns the Gson and Application dependencies directly into RentCarportModel's package-private
 * fields, which is why it sits in the model's package. injectMembers takes one value from each
 * provider per call, while the static setters let the factory inject an instance it has just
 * built.
 */
package com.us150804.youlife.rentcarport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentCarportModel_MembersInjector
    implements MembersInjector<RentCarportModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RentCarportModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RentCarportModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RentCarportModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RentCarportModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites whatever the field holds, including with null, without any check.
   */
  public static void injectMGson(RentCarportModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RentCarportModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
