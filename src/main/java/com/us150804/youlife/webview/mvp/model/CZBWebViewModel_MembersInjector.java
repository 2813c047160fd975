package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects into an existing CZBWebViewModel. Calling injectMembers twice replaces both fields with
 * whatever the providers return then.
 */
@SuppressWarnings("unchecked")
public final class CZBWebViewModel_MembersInjector implements MembersInjector<CZBWebViewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CZBWebViewModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CZBWebViewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CZBWebViewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CZBWebViewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why CZBWebViewModel keeps mGson and
   * mApplication non-private in this package.
   */
  public static void injectMGson(CZBWebViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CZBWebViewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
