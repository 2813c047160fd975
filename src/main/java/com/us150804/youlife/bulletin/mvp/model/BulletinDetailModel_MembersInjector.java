/*
 * Fills the Gson and Application fields of an existing BulletinDetailModel. It takes them either
 * from stored providers through injectMembers or from supplied values through the static helpers
 * that the factory calls.
 */
package com.us150804.youlife.bulletin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinDetailModel_MembersInjector implements MembersInjector<BulletinDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BulletinDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BulletinDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BulletinDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BulletinDetailModel instance) {
    // Each call asks both providers again, so the model gets whatever they supply at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BulletinDetailModel instance, Gson mGson) {
    // Writes the package-private field directly, which is why this class sits in the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(BulletinDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
