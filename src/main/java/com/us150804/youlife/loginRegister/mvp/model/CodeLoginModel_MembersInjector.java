/*
 * Fills the two injected fields of an already-constructed CodeLoginModel. injectMembers takes a
 * Gson and an Application from its providers and passes each one to a static setter. The setter
 * assigns the package-visible field directly.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeLoginModel_MembersInjector implements MembersInjector<CodeLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CodeLoginModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CodeLoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CodeLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CodeLoginModel instance) {
    // Each injection calls the provider's get() again, so injecting two models queries both
    // providers twice.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment works only because mGson has package access and this class is in the same
   * package.
   */
  public static void injectMGson(CodeLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      CodeLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
