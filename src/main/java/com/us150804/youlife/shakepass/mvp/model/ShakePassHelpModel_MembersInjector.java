/*
 * Writes the Gson and Application fields of an existing ShakePassHelpModel. injectMembers does it
 * from the stored providers, and ShakePassHelpModel_Factory calls the static setters right after
 * construction. The setters assign the fields directly, and they work only because this class
 * shares the model's package.
 */
package com.us150804.youlife.shakepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakePassHelpModel_MembersInjector implements MembersInjector<ShakePassHelpModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShakePassHelpModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShakePassHelpModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShakePassHelpModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShakePassHelpModel instance) {
    // Each provider is called once per injection, Gson before Application. If the second provider
    // throws, mGson is already set and mApplication is left untouched.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns without a null check, so passing null clears the field.
   */
  public static void injectMGson(ShakePassHelpModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShakePassHelpModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
