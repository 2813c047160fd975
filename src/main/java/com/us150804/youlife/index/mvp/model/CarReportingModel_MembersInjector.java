/*
 * Completes a CarReportingModel by setting its Gson and Application fields. injectMembers obtains
 * one value from each provider per call. The static setters are also called directly by the
 * factory right after construction.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarReportingModel_MembersInjector implements MembersInjector<CarReportingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CarReportingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CarReportingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CarReportingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CarReportingModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Sets the package-visible field in place, which only works because this class sits in the
   * model's package. Calling it again replaces the value.
   */
  public static void injectMGson(CarReportingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CarReportingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
