/*
 * Sets mGson and mApplication on an existing help-list model. injectMembers reads both from the
 * providers stored at construction, while the static setters take ready values and are what the
 * factory calls after building the model.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAndFeedbackModel_MembersInjector implements MembersInjector<HelpAndFeedbackModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HelpAndFeedbackModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HelpAndFeedbackModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HelpAndFeedbackModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedbackModel instance) {
    // Providers are queried on every injection, in the order Gson then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to a package-private field, possible because this injector lives in the
   * model's package.
   */
  public static void injectMGson(HelpAndFeedbackModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HelpAndFeedbackModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
