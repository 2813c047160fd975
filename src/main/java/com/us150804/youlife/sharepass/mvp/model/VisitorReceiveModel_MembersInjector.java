/*
 * Writes a Gson and an Application into a VisitorReceiveModel's mGson and mApplication fields. It
 * does this either from the stored providers through injectMembers, or directly through the two
 * static setters that VisitorReceiveModel_Factory also calls.
 */
package com.us150804.youlife.sharepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorReceiveModel_MembersInjector implements MembersInjector<VisitorReceiveModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VisitorReceiveModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VisitorReceiveModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VisitorReceiveModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VisitorReceiveModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which only compiles while mGson is not private in
   * VisitorReceiveModel.
   */
  public static void injectMGson(VisitorReceiveModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VisitorReceiveModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
