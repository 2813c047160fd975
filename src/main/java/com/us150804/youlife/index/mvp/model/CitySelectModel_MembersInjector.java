/*
 * Sets the Gson and Application fields of a CitySelectModel that has already been constructed.
 * injectMembers draws one value per provider on each call. The factory uses the same static
 * setters directly.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySelectModel_MembersInjector implements MembersInjector<CitySelectModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CitySelectModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CitySelectModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CitySelectModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CitySelectModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly, relying on this class being in the model's
   * package. A later call overwrites the stored value.
   */
  public static void injectMGson(CitySelectModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CitySelectModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
