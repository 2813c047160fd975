/*
 * Assigns ShareOrderModel's two package-visible injected fields. It takes them either from stored
 * providers via injectMembers, or through the static setters that ShareOrderModel_Factory also
 * calls.
 */
package com.us150804.youlife.shareparking.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareOrderModel_MembersInjector implements MembersInjector<ShareOrderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShareOrderModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShareOrderModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShareOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShareOrderModel instance) {
    // Pulls a fresh value from each provider per call; the two setters are independent of each
    // other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly from this package, which requires the model's fields not to be
   * private.
   */
  public static void injectMGson(ShareOrderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShareOrderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
