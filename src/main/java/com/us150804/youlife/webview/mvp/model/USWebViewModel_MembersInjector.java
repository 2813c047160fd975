/*
 * Writes USWebViewModel's two injected fields. injectMembers reads the Gson and Application
 * providers in that order and passes each value to a static setter, and USWebViewModel_Factory
 * calls the same setters directly after constructing the model.
 */
package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class USWebViewModel_MembersInjector implements MembersInjector<USWebViewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public USWebViewModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<USWebViewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new USWebViewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(USWebViewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly with no check, so whatever value the provider gave, null included,
   * is stored as is.
   */
  public static void injectMGson(USWebViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(USWebViewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
