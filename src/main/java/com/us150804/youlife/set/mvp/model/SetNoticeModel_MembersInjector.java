/*
 * Assigns SetNoticeModel's Gson and Application fields. Callers either use injectMembers, which
 * reads the stored providers, or pass ready values to the static setters, as
 * SetNoticeModel_Factory does.
 */
package com.us150804.youlife.set.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetNoticeModel_MembersInjector implements MembersInjector<SetNoticeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetNoticeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetNoticeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetNoticeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Providers are asked again on every call, so repeating it overwrites both fields, including
   * after onDestroy has nulled them.
   */
  @Override
  public void injectMembers(SetNoticeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to a package-visible field; this only compiles while SetNoticeModel keeps
   * that field non-private in this package.
   */
  public static void injectMGson(SetNoticeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      SetNoticeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
