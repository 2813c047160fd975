package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects into an existing CertificationFaceNextModel. Calling injectMembers twice replaces both fields with
 * whatever the providers return then.
 */
@SuppressWarnings("unchecked")
public final class CertificationFaceNextModel_MembersInjector implements MembersInjector<CertificationFaceNextModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationFaceNextModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CertificationFaceNextModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CertificationFaceNextModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CertificationFaceNextModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why CertificationFaceNextModel keeps mGson and
   * mApplication non-private in this package.
   */
  public static void injectMGson(CertificationFaceNextModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CertificationFaceNextModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
