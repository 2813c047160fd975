/*
 * Sets mGson and mApplication on a tenant residence model that already exists. injectMembers draws
 * values from stored providers, and the static setters accept ready values.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseInfoTenantModel_MembersInjector implements MembersInjector<HouseInfoTenantModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseInfoTenantModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HouseInfoTenantModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HouseInfoTenantModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HouseInfoTenantModel instance) {
    // Gson is injected before Application, and both providers are read on every call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to a package-private field, allowed because this injector is in the model's
   * package.
   */
  public static void injectMGson(HouseInfoTenantModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HouseInfoTenantModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
