/*
 * Assigns the Gson and Application fields of an existing SelectCommunityModel. injectMembers takes
 * one value from each provider per call and hands it to the matching static setter;
 * SelectCommunityModel_Factory calls the same setters right after construction.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCommunityModel_MembersInjector implements MembersInjector<SelectCommunityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCommunityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectCommunityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SelectCommunityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The fields are set in a fixed order, Gson first, and each call fetches new values from the
   * providers.
   */
  @Override
  public void injectMembers(SelectCommunityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A null Gson is accepted and stored without any check.
   */
  public static void injectMGson(SelectCommunityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      SelectCommunityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
