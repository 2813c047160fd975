/*
 * Sets ZakerNewsModel's Gson and Application fields by direct assignment, which requires the same
 * package as the model. injectMembers resolves both providers on every call. The static setters
 * take values the caller already resolved.
 */
package com.us150804.youlife.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZakerNewsModel_MembersInjector implements MembersInjector<ZakerNewsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZakerNewsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ZakerNewsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZakerNewsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ZakerNewsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ZakerNewsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Replaces any existing Application reference; no null check is made.
   */
  public static void injectMApplication(ZakerNewsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
