/*
 * Writes the @Inject fields mGson and mApplication of a SharePassModel. injectMembers fetches one
 * value per provider and passes it to the static setters. SharePassModel_Factory calls those
 * setters directly. The setters reach package-private fields, which ties this class to the model's
 * package.
 */
package com.us150804.youlife.sharepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharePassModel_MembersInjector implements MembersInjector<SharePassModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SharePassModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SharePassModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SharePassModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SharePassModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Each setter simply assigns its field, and a null from a provider is stored unchanged.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SharePassModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SharePassModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
