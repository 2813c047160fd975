/*
 * Injects Gson and Application into a NeighborPostModel that has already been built.
 * injectMembers() resolves both providers on every call and routes the values through the static
 * setters, which NeighborPostModel_Factory also uses right after construction.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NeighborPostModel_MembersInjector implements MembersInjector<NeighborPostModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NeighborPostModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NeighborPostModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NeighborPostModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NeighborPostModel instance) {
    // Gson is set before Application, and neither value is validated, so a provider returning null
    // leaves that field null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NeighborPostModel instance, Gson mGson) {
    // The assignment reaches the field directly because it is package-private and both classes
    // share this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(NeighborPostModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
