/*
 * Assigns Gson and Application into a CertifictCardModel after it exists. injectMembers pulls one
 * value from each stored provider per call, Gson first. The static injectMGson and
 * injectMApplication take a ready value and are also called by CertifictCardModel_Factory right
 * after it constructs the model.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertifictCardModel_MembersInjector
    implements MembersInjector<CertifictCardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertifictCardModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CertifictCardModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CertifictCardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CertifictCardModel instance) {
    // Values are fetched from the providers on every call; whether they are shared instances
    // depends on how those providers are bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CertifictCardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      CertifictCardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
