/*
 * Assigns the two injected fields of an existing owner residence model. injectMembers takes values
 * from stored providers, and the static methods take values directly for the factory's use.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseInfoOwnerModel_MembersInjector implements MembersInjector<HouseInfoOwnerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseInfoOwnerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HouseInfoOwnerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HouseInfoOwnerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HouseInfoOwnerModel instance) {
    // Both providers are read anew on each call, Gson before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Works by direct write to a package-private field, which requires this class to sit in the
   * model's package.
   */
  public static void injectMGson(HouseInfoOwnerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HouseInfoOwnerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
