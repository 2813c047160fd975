/*
 * Dagger member injector for MeBalanceModel that fills the model's two package-private fields from
 * a Gson provider and an Application provider. injectMembers reads both providers once per call,
 * and MeBalanceModel_Factory also uses the static setters.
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
public final class MeBalanceModel_MembersInjector implements MembersInjector<MeBalanceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MeBalanceModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MeBalanceModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MeBalanceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MeBalanceModel instance) {
    // Gson is injected before Application, though neither assignment depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Plain field assignment; a null argument is stored as is.
  public static void injectMGson(MeBalanceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MeBalanceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
