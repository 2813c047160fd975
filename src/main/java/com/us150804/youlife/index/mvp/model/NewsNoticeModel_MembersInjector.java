/*
 * Puts the Gson and Application values into the fields of a NewsNoticeModel that already exists.
 * injectMembers() looks both providers up on every call and delegates to the static setters, which
 * NewsNoticeModel_Factory also calls after building the model.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NewsNoticeModel_MembersInjector implements MembersInjector<NewsNoticeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsNoticeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewsNoticeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewsNoticeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NewsNoticeModel instance) {
    // Gson is set first and Application second, and a null returned by a provider is stored
    // without any check.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NewsNoticeModel instance, Gson mGson) {
    // The direct write is possible only because the target field is package-private and this class
    // is in the same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(NewsNoticeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
