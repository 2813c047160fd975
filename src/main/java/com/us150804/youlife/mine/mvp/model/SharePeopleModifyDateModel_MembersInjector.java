/*
 * Fills the mGson and mApplication fields of a SharePeopleModifyDateModel that already exists. The
 * static inject methods each write one field, and SharePeopleModifyDateModel_Factory also calls
 * them directly. injectMembers resolves both providers and applies them in turn.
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
public final class SharePeopleModifyDateModel_MembersInjector implements MembersInjector<SharePeopleModifyDateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SharePeopleModifyDateModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SharePeopleModifyDateModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SharePeopleModifyDateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SharePeopleModifyDateModel instance) {
    // Each call pulls fresh values from the providers, so calling injectMembers again replaces
    // both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SharePeopleModifyDateModel instance, Gson mGson) {
    // Plain field assignment from this package, so the field must not be private in
    // SharePeopleModifyDateModel.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SharePeopleModifyDateModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
