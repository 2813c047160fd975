/*
 * Creates SuggestionMainModel instances: the constructor receives the repository manager, then
 * Gson and Application are assigned through SuggestionMainModel_MembersInjector's static setters.
 * Each get() asks all three providers again and returns a new model, so reuse depends on provider
 * bindings or the activity scope. newSuggestionMainModel performs only the constructor step,
 * leaving both injected fields null.
 */
package com.us150804.youlife.suggestion.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionMainModel_Factory implements Factory<SuggestionMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SuggestionMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SuggestionMainModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SuggestionMainModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because the two field setters need an existing instance to write
    // into.
    SuggestionMainModel instance = new SuggestionMainModel(repositoryManagerProvider.get());
    SuggestionMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SuggestionMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SuggestionMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SuggestionMainModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection; set mGson and mApplication separately if the model will use them.
   */
  public static SuggestionMainModel newSuggestionMainModel(IRepositoryManager repositoryManager) {
    return new SuggestionMainModel(repositoryManager);
  }
}
