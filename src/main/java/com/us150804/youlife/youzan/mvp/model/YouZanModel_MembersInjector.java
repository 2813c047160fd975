package com.us150804.youlife.youzan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects into an existing YouZanModel. Calling injectMembers twice replaces both fields with
 * whatever the providers return then.
 */
@SuppressWarnings("unchecked")
public final class YouZanModel_MembersInjector implements MembersInjector<YouZanModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public YouZanModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<YouZanModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new YouZanModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(YouZanModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why YouZanModel keeps mGson and
   * mApplication non-private in this package.
   */
  public static void injectMGson(YouZanModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(YouZanModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
