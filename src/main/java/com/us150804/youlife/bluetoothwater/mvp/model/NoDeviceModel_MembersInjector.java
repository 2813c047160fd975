/*
 * Sets NoDeviceModel's injected fields. injectMembers takes a value from each provider and writes
 * it through the static injectMGson and injectMApplication. The factory also calls those two
 * methods directly right after it constructs the model.
 */
package com.us150804.youlife.bluetoothwater.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoDeviceModel_MembersInjector implements MembersInjector<NoDeviceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NoDeviceModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NoDeviceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NoDeviceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Asks each provider again on every call, so injecting the same instance twice may replace its
   * fields.
   */
  @Override
  public void injectMembers(NoDeviceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class sits in the
   * model's package.
   */
  public static void injectMGson(NoDeviceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NoDeviceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
