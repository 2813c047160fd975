/*
 * Fills the field-injected Gson and Application of a MyHouseModel that already exists.
 * injectMembers pulls one value from each stored provider per call and passes it to the static
 * setters, which MyHouseModel_Factory also calls directly after construction.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHouseModel_MembersInjector implements MembersInjector<MyHouseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyHouseModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyHouseModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyHouseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyHouseModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment with no null check; a later call simply overwrites the previous value.
   */
  public static void injectMGson(MyHouseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyHouseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
