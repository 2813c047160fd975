/*
 * Writes ZakerNewsListModel's package-private Gson and Application fields directly, in that order.
 * The instance form fetches from its providers on every injectMembers call. The static setters
 * serve callers that already hold the values, such as the model's factory.
 */
package com.us150804.youlife.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZakerNewsListModel_MembersInjector implements MembersInjector<ZakerNewsListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZakerNewsListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ZakerNewsListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZakerNewsListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ZakerNewsListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment: a second call replaces the earlier Gson, and null is stored as is.
   */
  public static void injectMGson(ZakerNewsListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ZakerNewsListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
