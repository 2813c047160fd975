/*
 * Sets the Gson and Application fields on an existing SharePeopleAddModel. injectMembers takes one
 * value from each provider per call and passes it to the static setters, which
 * SharePeopleAddModel_Factory also calls directly after construction.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePeopleAddModel_MembersInjector implements MembersInjector<SharePeopleAddModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SharePeopleAddModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SharePeopleAddModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SharePeopleAddModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SharePeopleAddModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must share the model's package; null
   * is accepted and a second call overwrites.
   */
  public static void injectMGson(SharePeopleAddModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SharePeopleAddModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
