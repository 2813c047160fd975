/*
 * Injects the Gson and Application fields into a CarReportListModel after it has been built.
 * injectMembers reads each provider once per call. The static setters are shared with the
 * factory's provideInstance.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarReportListModel_MembersInjector implements MembersInjector<CarReportListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CarReportListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CarReportListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CarReportListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CarReportListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly. This requires the injector to live in the model's
   * package, and a repeated call replaces the earlier value.
   */
  public static void injectMGson(CarReportListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CarReportListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
