/*
 * Fills CardShareListModel's injected fields: injectMembers reads each provider once and writes
 * the value through static setters, which the factory also calls directly after construction. The
 * fields have package access, so these setters must live in the same package.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardShareListModel_MembersInjector
    implements MembersInjector<CardShareListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CardShareListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CardShareListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CardShareListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CardShareListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null Gson is stored as is.
   */
  public static void injectMGson(CardShareListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CardShareListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
