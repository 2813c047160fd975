/*
 * Assigns the Gson and Application fields of an already constructed PersonalInfoModel.
 * injectMembers gets one value from each provider per call and passes it to the static setters,
 * which PersonalInfoModel_Factory also uses directly right after the constructor.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoModel_MembersInjector implements MembersInjector<PersonalInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonalInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PersonalInfoModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonalInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PersonalInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct write to the package-private field, so this class has to stay in the model's package;
   * null is not rejected.
   */
  public static void injectMGson(PersonalInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PersonalInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
