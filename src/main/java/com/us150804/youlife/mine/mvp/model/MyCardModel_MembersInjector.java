/*
 * Dagger member injector for MyCardModel. injectMembers takes a Gson and an Application from its
 * two providers and assigns them to the model's package-private fields. MyCardModel_Factory calls
 * the same static setters after building the model.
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
public final class MyCardModel_MembersInjector implements MembersInjector<MyCardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCardModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Only wraps the providers; nothing is injected until injectMembers runs.
  public static MembersInjector<MyCardModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyCardModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Direct field write with no null check, so a null Gson is stored as given.
  public static void injectMGson(MyCardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyCardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
