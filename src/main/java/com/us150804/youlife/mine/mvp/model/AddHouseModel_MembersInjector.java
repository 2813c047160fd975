/*
 * Fills the Gson and Application fields of an AddHouseModel that already exists. The static
 * setters assign the package-private fields directly and are shared with AddHouseModel_Factory.
 * injectMembers takes one value from each provider per call, Gson before Application.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddHouseModel_MembersInjector implements MembersInjector<AddHouseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddHouseModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddHouseModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddHouseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddHouseModel instance) {
    // Repeated calls overwrite both fields with fresh provider values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddHouseModel instance, Gson mGson) {
    // No null check: a null Gson replaces the current value as is.
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddHouseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
