/*
 * Fills the two injected fields of an existing SuggestionDetailModel. This is done either from the
 * stored providers through injectMembers, or directly through the static setters that
 * SuggestionDetailModel_Factory calls after construction. The fields have package access, so these
 * setters only compile from this same package.
 */
package com.us150804.youlife.suggestion.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionDetailModel_MembersInjector implements MembersInjector<SuggestionDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SuggestionDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SuggestionDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SuggestionDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider once per call, in field order, and overwrites any value already present.
   */
  @Override
  public void injectMembers(SuggestionDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SuggestionDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      SuggestionDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
