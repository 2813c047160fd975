/*
 * Fills the injected fields of an existing PasswdResetModel. injectMembers takes a Gson and an
 * Application from its providers and passes each to a static setter. The setter assigns the
 * package-visible field directly.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswdResetModel_MembersInjector implements MembersInjector<PasswdResetModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PasswdResetModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PasswdResetModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PasswdResetModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PasswdResetModel instance) {
    // Every injection calls both providers again, so repeated injections do not share a cached
    // value.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PasswdResetModel instance, Gson mGson) {
    // Plain assignment, possible because mGson is package-visible and this class is in the same
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      PasswdResetModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
