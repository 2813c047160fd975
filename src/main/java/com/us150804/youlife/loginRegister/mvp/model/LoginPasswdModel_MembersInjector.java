/*
 * Sets the two injected fields on an existing LoginPasswdModel. injectMembers reads one Gson and
 * one Application from its providers and passes them to static setters. Each setter assigns the
 * matching package-visible field directly.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPasswdModel_MembersInjector implements MembersInjector<LoginPasswdModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginPasswdModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LoginPasswdModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LoginPasswdModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LoginPasswdModel instance) {
    // Each injection calls both providers' get() again. Nothing is kept between calls.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LoginPasswdModel instance, Gson mGson) {
    // Direct field assignment, which works because mGson has package access in this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      LoginPasswdModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
