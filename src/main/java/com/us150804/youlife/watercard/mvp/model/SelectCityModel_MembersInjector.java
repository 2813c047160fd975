/*
 * Fills the Gson and Application fields of a SelectCityModel that already exists. injectMembers
 * reads each provider once per call and passes the values to the two static setters, which
 * SelectCityModel_Factory also calls directly, so both routes write the fields the same way.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityModel_MembersInjector implements MembersInjector<SelectCityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectCityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SelectCityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is written before Application, and each value comes fresh from its provider on every
   * call.
   */
  @Override
  public void injectMembers(SelectCityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * No null check is made, so a null argument is stored as is.
   */
  public static void injectMGson(SelectCityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SelectCityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
