/*
 * Assigns a Gson and an Application to a VisitorSendModel's mGson and mApplication. It does this
 * either through injectMembers with the stored providers, or through the static setters that
 * VisitorSendModel_Factory uses.
 */
package com.us150804.youlife.sharepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorSendModel_MembersInjector implements MembersInjector<VisitorSendModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VisitorSendModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VisitorSendModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VisitorSendModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VisitorSendModel instance) {
    // Each call fetches values from both providers and replaces any earlier ones, including fields
    // that VisitorSendModel.onDestroy has set to null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This works only because mGson is package-private in VisitorSendModel; making it private would
   * break this write.
   */
  public static void injectMGson(VisitorSendModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VisitorSendModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
