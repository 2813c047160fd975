/*
 * Dagger member injector for IntegralListModel. It holds a Gson provider and an Application
 * provider, and injectMembers takes one value from each and writes it into the model's fields. A
 * factory can call the static inject methods to set each field on a model it has already
 * constructed.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntegralListModel_MembersInjector implements MembersInjector<IntegralListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IntegralListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IntegralListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IntegralListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IntegralListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Assigns the field directly, so the model's mGson must be visible within this package.
  public static void injectMGson(IntegralListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IntegralListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
