/*
 * Injects Gson and Application into an existing CertifictStateModel. The providers kept since
 * construction are asked once each per injectMembers call, Gson before Application. The static
 * setters accept a ready value and are what CertifictStateModel_Factory uses after building the
 * model.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertifictStateModel_MembersInjector
    implements MembersInjector<CertifictStateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertifictStateModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CertifictStateModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CertifictStateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CertifictStateModel instance) {
    // Calling injectMembers again overwrites both fields with whatever the providers return at
    // that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CertifictStateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      CertifictStateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
