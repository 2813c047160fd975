package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects into an existing CertificationFaceModel. Calling injectMembers twice replaces both fields with
 * whatever the providers return then.
 */
@SuppressWarnings("unchecked")
public final class CertificationFaceModel_MembersInjector implements MembersInjector<CertificationFaceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationFaceModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CertificationFaceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CertificationFaceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CertificationFaceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why CertificationFaceModel keeps mGson and
   * mApplication non-private in this package.
   */
  public static void injectMGson(CertificationFaceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CertificationFaceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
