/*
 * Sets ScanModel's injected fields. injectMembers takes a value from each provider and assigns it
 * through the static helpers. ScanModel_Factory calls those helpers directly after constructing
 * the model.
 */
package com.us150804.youlife.bluetoothwater.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanModel_MembersInjector implements MembersInjector<ScanModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScanModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ScanModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ScanModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls each provider's get every time, so repeated injection may put in different instances.
   */
  @Override
  public void injectMembers(ScanModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly; this depends on sharing ScanModel's package.
   */
  public static void injectMGson(ScanModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ScanModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
