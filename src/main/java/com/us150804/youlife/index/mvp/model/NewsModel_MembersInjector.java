/*
 * Assigns the Gson and Application fields of a NewsModel that has already been built.
 * injectMembers() resolves both providers on each call, and the static setters are shared with
 * NewsModel_Factory, which calls them straight after construction.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NewsModel_MembersInjector implements MembersInjector<NewsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NewsModel instance) {
    // Gson is injected before Application, and nothing rejects a null value from either provider.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NewsModel instance, Gson mGson) {
    // This writes the field directly, which relies on the field being package-private in the same
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(NewsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
