/*
 * Injects fields into an existing LoginModel. injectMembers takes a Gson and an Application from
 * its providers and hands them to static setters, which assign the package-visible fields. The
 * factory calls those setters directly after constructing the model.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginModel_MembersInjector implements MembersInjector<LoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LoginModel instance) {
    // Each call asks both providers for a value, so nothing is cached between injections.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LoginModel instance, Gson mGson) {
    // Plain assignment, which is possible because mGson is package-visible in the same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      LoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
