/*
 * Injects Gson and Application into an UploadCardRequireModel after construction. injectMembers
 * asks each provider stored at construction for one value per call, Gson first. The static setters
 * take a ready value and are reused by UploadCardRequireModel_Factory right after it builds the
 * model.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadCardRequireModel_MembersInjector
    implements MembersInjector<UploadCardRequireModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadCardRequireModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UploadCardRequireModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UploadCardRequireModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UploadCardRequireModel instance) {
    // A provider returning null is not caught here; the field is simply set to null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(UploadCardRequireModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      UploadCardRequireModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
