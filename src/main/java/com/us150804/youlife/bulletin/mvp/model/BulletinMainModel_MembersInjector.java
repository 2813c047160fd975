/*
 * Assigns the Gson and Application fields of an existing BulletinMainModel. Values come either
 * from stored providers through injectMembers or from the static helpers, which the factory calls
 * directly with provider values.
 */
package com.us150804.youlife.bulletin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinMainModel_MembersInjector implements MembersInjector<BulletinMainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BulletinMainModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BulletinMainModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BulletinMainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BulletinMainModel instance) {
    // Both providers are queried on every call, so repeated injection may assign new objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BulletinMainModel instance, Gson mGson) {
    // Direct assignment to the package-private field works only because this class shares the
    // model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(BulletinMainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
