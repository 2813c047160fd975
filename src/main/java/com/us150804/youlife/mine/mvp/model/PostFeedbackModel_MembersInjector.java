/*
 * Fills the injected Gson and Application fields on an existing PostFeedbackModel. injectMembers
 * reads one value from each provider per call and delegates to the static setters, the same pair
 * PostFeedbackModel_Factory calls after constructing the model.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFeedbackModel_MembersInjector implements MembersInjector<PostFeedbackModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostFeedbackModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PostFeedbackModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostFeedbackModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PostFeedbackModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns straight into the package-private field with no null check; calling again replaces the
   * previous value.
   */
  public static void injectMGson(PostFeedbackModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PostFeedbackModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
