/*
 * Sets the Gson and Application fields of an existing MyIntegralModel. injectMembers fetches a
 * value from each provider on every call and hands it to the static setters, the same ones
 * MyIntegralModel_Factory calls right after construction.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIntegralModel_MembersInjector implements MembersInjector<MyIntegralModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyIntegralModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyIntegralModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyIntegralModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyIntegralModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly; null is accepted and a repeat call replaces the
   * earlier value.
   */
  public static void injectMGson(MyIntegralModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyIntegralModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
