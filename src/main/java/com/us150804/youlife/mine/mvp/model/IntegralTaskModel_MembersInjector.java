/*
 * Dagger member injector for IntegralTaskModel that holds Gson and Application providers.
 * injectMembers takes one value from each and stores it in the model's package-private fields.
 * IntegralTaskModel_Factory calls the static inject methods after it constructs the model.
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
public final class IntegralTaskModel_MembersInjector implements MembersInjector<IntegralTaskModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IntegralTaskModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IntegralTaskModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IntegralTaskModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IntegralTaskModel instance) {
    // Each call asks the providers again, so the stored values are whatever they return at that
    // moment; nothing is cached here.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(IntegralTaskModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IntegralTaskModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
