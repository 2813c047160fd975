/*
 * Fills NewsNoticeInfoModel's @Inject fields mGson and mApplication, either from the stored
 * providers in injectMembers or from values handed to the static setters that the model factory
 * calls.
 */
package com.us150804.youlife.newsnotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsNoticeInfoModel_MembersInjector implements MembersInjector<NewsNoticeInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsNoticeInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewsNoticeInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewsNoticeInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Fetches one value from each provider per call, Gson first and then Application; an exception
   * from the Gson provider leaves mApplication unset.
   */
  @Override
  public void injectMembers(NewsNoticeInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the
   * model's package.
   */
  public static void injectMGson(NewsNoticeInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NewsNoticeInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
