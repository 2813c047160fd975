/*
 * Dagger member injector for MeEditInfoModel. Given Gson and Application providers, injectMembers
 * takes one value from each and writes it straight into the model's package-private fields.
 * MeEditInfoModel_Factory reuses the static setters after construction.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeEditInfoModel_MembersInjector implements MembersInjector<MeEditInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MeEditInfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MeEditInfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MeEditInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MeEditInfoModel instance) {
    // The providers are queried on every call, so injecting the same model twice may store
    // different values if the providers return new objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MeEditInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MeEditInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
