/*
 * Sets the Gson and Application fields on a ShakePassModel that already exists. injectMembers
 * reads both values from the providers held here, while the static setters take them as arguments
 * for ShakePassModel_Factory. The fields are package-private, so this class has to sit in the
 * model's package to write them.
 */
package com.us150804.youlife.shakepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakePassModel_MembersInjector implements MembersInjector<ShakePassModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShakePassModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShakePassModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShakePassModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShakePassModel instance) {
    // One provider call per field, Gson first. A failure in the Application provider leaves mGson
    // already assigned.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShakePassModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * No null check, so a null argument simply clears mApplication.
   */
  public static void injectMApplication(ShakePassModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
