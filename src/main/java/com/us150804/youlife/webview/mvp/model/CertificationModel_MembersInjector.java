/*
 * Sets CertificationModel's two injected fields, Gson first and Application second. injectMembers
 * sets them on an existing instance, and CertificationModel_Factory calls the same static setters
 * one at a time after construction.
 */
package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CertificationModel_MembersInjector implements MembersInjector<CertificationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CertificationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CertificationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CertificationModel instance) {
    // Each call pulls a fresh value from each provider. The fields are assigned directly, so they
    // must stay visible to this class in the same package.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CertificationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CertificationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
