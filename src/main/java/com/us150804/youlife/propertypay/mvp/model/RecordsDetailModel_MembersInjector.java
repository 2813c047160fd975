/*
 * Sets the Gson and Application fields of a RecordsDetailModel from two providers, as a Dagger
 * MembersInjector. The constructor, or create, stores the providers. injectMembers then calls get
 * on each provider and passes the result to the matching static setter. Each setter writes the
 * field directly, so those fields must be visible from this package.
 */
package com.us150804.youlife.propertypay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordsDetailModel_MembersInjector implements MembersInjector<RecordsDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecordsDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RecordsDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecordsDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RecordsDetailModel instance) {
    // The providers are asked on every injectMembers call, not once when the injector is built,
    // and Gson is assigned before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RecordsDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RecordsDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
