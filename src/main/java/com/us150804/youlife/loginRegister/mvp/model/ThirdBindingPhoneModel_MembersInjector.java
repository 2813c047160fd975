/*
 * Sets the Gson and Application fields of an existing ThirdBindingPhoneModel. It does this either
 * from stored providers through injectMembers, or directly through the static inject methods that
 * the model factory also calls.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdBindingPhoneModel_MembersInjector implements MembersInjector<ThirdBindingPhoneModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ThirdBindingPhoneModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ThirdBindingPhoneModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ThirdBindingPhoneModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ThirdBindingPhoneModel instance) {
    // Each provider is read once per call, Gson first and then Application; calling again
    // overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the model field directly, so that field must be visible from this package.
   */
  public static void injectMGson(ThirdBindingPhoneModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ThirdBindingPhoneModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
