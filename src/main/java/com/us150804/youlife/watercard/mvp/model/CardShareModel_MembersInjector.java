/*
 * Sets the two injected fields on CardShareModel: injectMembers pulls one value from each provider
 * and passes it to a static setter, and the factory calls those same setters directly. Because the
 * fields have package access, the setters must sit in this package.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardShareModel_MembersInjector implements MembersInjector<CardShareModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CardShareModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CardShareModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CardShareModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CardShareModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns without checks; calling it again replaces the previous Gson.
   */
  public static void injectMGson(CardShareModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CardShareModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
