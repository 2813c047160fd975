/*
 * Assigns CustomerServiceModel's two injected fields, Gson then Application, by writing them
 * directly. For that reason it must live in the model's package, since those fields are
 * package-private. injectMembers pulls a fresh value from each provider per call, while the static
 * setters let a factory assign values it already holds.
 */
package com.us150804.youlife.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerServiceModel_MembersInjector implements MembersInjector<CustomerServiceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CustomerServiceModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CustomerServiceModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CustomerServiceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CustomerServiceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites any earlier value without checking it; a null argument simply leaves the field
   * null.
   */
  public static void injectMGson(CustomerServiceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CustomerServiceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
