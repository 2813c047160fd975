/*
 * Fills the two field dependencies of an AllServiceModel that already exists. injectMembers takes
 * one value from each provider per call and hands it to the static setters, which the factory also
 * calls directly after construction.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllServiceModel_MembersInjector implements MembersInjector<AllServiceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllServiceModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllServiceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AllServiceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AllServiceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, which works because this class shares the model's
   * package. A second call overwrites the earlier value.
   */
  public static void injectMGson(AllServiceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AllServiceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
