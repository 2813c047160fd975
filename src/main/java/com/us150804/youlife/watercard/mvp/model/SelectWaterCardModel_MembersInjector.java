/*
 * Injects the Gson and Application fields into a SelectWaterCardModel that is already built.
 * injectMembers pulls one value per provider on every call and passes it to the matching static
 * setter, and SelectWaterCardModel_Factory uses these same setters after constructing the model.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWaterCardModel_MembersInjector implements MembersInjector<SelectWaterCardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectWaterCardModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectWaterCardModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SelectWaterCardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is assigned before Application; nothing checks whether the fields were already set.
   */
  @Override
  public void injectMembers(SelectWaterCardModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The value is assigned directly to the field, so a null argument is kept.
   */
  public static void injectMGson(SelectWaterCardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      SelectWaterCardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
