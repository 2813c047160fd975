/*
 * Creates SelectCommunityModel objects for Dagger by calling the constructor with the repository
 * manager and then assigning the Gson and Application fields through
 * SelectCommunityModel_MembersInjector's static setters. The providers are kept as given, and
 * every get() asks them for values again, so instance sharing is decided by their scoping. The
 * static create() method only wraps the constructor.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCommunityModel_Factory implements Factory<SelectCommunityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCommunityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Routes through the static provideInstance so that constructing and injecting follow one
   * sequence.
   */
  @Override
  public SelectCommunityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectCommunityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before field injection because the setters write into this instance.
    SelectCommunityModel instance = new SelectCommunityModel(repositoryManagerProvider.get());
    SelectCommunityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectCommunityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectCommunityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectCommunityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without injecting mGson or mApplication; those stay null until something
   * injects them.
   */
  public static SelectCommunityModel newSelectCommunityModel(IRepositoryManager repositoryManager) {
    return new SelectCommunityModel(repositoryManager);
  }
}
