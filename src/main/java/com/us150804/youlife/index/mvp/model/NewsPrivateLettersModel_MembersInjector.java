/*
 * Fills the Gson and Application fields of a NewsPrivateLettersModel that already exists.
 * injectMembers takes one value from each provider and passes it to the static setters. The
 * factory also calls those setters directly, right after it constructs the model.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPrivateLettersModel_MembersInjector implements MembersInjector<NewsPrivateLettersModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsPrivateLettersModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewsPrivateLettersModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewsPrivateLettersModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NewsPrivateLettersModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The field is written directly, so it must stay reachable from this package. Whatever value is
   * passed, null included, is stored as is.
   */
  public static void injectMGson(NewsPrivateLettersModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NewsPrivateLettersModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
