/*
 * Fills SetModel's two injected fields, either from stored providers through injectMembers or
 * through static setters that a factory calls with values it already fetched.
 */
package com.us150804.youlife.set.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetModel_MembersInjector implements MembersInjector<SetModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call fetches new values from both providers, so a second injection replaces the fields,
   * even after onDestroy has cleared them.
   */
  @Override
  public void injectMembers(SetModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, which ties this class to SetModel's package.
   */
  public static void injectMGson(SetModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      SetModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
