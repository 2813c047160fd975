/*
 * Sets the Gson and Application fields of a NeighborModel that already exists. injectMembers()
 * asks each provider once per call and hands the result to a static setter, and
 * NeighborModel_Factory calls the same setters right after construction.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NeighborModel_MembersInjector implements MembersInjector<NeighborModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NeighborModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NeighborModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NeighborModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NeighborModel instance) {
    // Gson is injected before Application, and a null from either provider is written without any
    // check.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NeighborModel instance, Gson mGson) {
    // The direct field write depends on NeighborModel keeping this field package-private in this
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(NeighborModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
