/*
 * Fills a ZakerUserChannelModel's mGson and mApplication fields from two providers. injectMembers
 * reads each provider once per call and writes Gson first, then Application. The static inject
 * methods let other code set a single field directly with a value it already holds, which requires
 * both fields to be at least package-visible.
 */
package com.us150804.youlife.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ZakerUserChannelModel_MembersInjector implements MembersInjector<ZakerUserChannelModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZakerUserChannelModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ZakerUserChannelModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ZakerUserChannelModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ZakerUserChannelModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ZakerUserChannelModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ZakerUserChannelModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
