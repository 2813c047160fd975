/*
 * Sets LaboratoryModel's two injected fields, either together through injectMembers or one at a
 * time through the static setters that LaboratoryModel_Factory calls right after construction.
 */
package com.us150804.youlife.laboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaboratoryModel_MembersInjector implements MembersInjector<LaboratoryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LaboratoryModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LaboratoryModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LaboratoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LaboratoryModel instance) {
    // Each call pulls fresh values from both providers and overwrites fields that onDestroy may
    // have cleared.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so mGson and mApplication must stay non-private and in this
   * package.
   */
  public static void injectMGson(LaboratoryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      LaboratoryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
