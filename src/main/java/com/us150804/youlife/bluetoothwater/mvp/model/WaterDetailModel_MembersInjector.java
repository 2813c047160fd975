/*
 * Sets WaterDetailModel's injected fields. injectMembers takes one value from each provider and
 * assigns it through the static injectMGson and injectMApplication. WaterDetailModel_Factory calls
 * those same helpers right after construction.
 */
package com.us150804.youlife.bluetoothwater.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterDetailModel_MembersInjector implements MembersInjector<WaterDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WaterDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WaterDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WaterDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Asks both providers on every call, so injecting the same instance again may replace its
   * fields.
   */
  @Override
  public void injectMembers(WaterDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this class to share the model's
   * package.
   */
  public static void injectMGson(WaterDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WaterDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
