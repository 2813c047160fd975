/*
 * Sets the Gson and Application fields of an already constructed ARFaceDetectionModel from two
 * Dagger providers. The providers are stored at construction, and injectMembers queries both each
 * time it runs. The static inject methods assign a single given value, so a factory can reuse them
 * without an injector instance.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ARFaceDetectionModel_MembersInjector implements MembersInjector<ARFaceDetectionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ARFaceDetectionModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ARFaceDetectionModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ARFaceDetectionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ARFaceDetectionModel instance) {
    // Gson is assigned before Application, and each call asks the providers again rather than
    // reusing earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ARFaceDetectionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ARFaceDetectionModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
