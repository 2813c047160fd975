/*
 * Fills the two injected fields of an already constructed detail model. It does this either from
 * stored providers via injectMembers or directly through the static setters that the factory also
 * calls.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAndFeedbackDetailModel_MembersInjector implements MembersInjector<HelpAndFeedbackDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HelpAndFeedbackDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HelpAndFeedbackDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HelpAndFeedbackDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedbackDetailModel instance) {
    // Each call asks both providers again, so the values assigned depend on how those providers
    // are bound; Gson is assigned before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which compiles only because this class shares the
   * model's package.
   */
  public static void injectMGson(HelpAndFeedbackDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HelpAndFeedbackDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
