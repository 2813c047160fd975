/*
 * Fills the Gson and Application fields of an existing FaceDetectionModel. Providers captured at
 * construction are each queried once per injectMembers call, Gson before Application. The static
 * setters take a ready value, so FaceDetectionModel_Factory can apply them right after
 * constructing the model.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceDetectionModel_MembersInjector
    implements MembersInjector<FaceDetectionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceDetectionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FaceDetectionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FaceDetectionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FaceDetectionModel instance) {
    // Each call queries the providers anew, so repeated injection replaces both fields with the
    // providers' current values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FaceDetectionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      FaceDetectionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
