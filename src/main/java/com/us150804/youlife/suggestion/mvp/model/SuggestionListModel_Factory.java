/*
 * Creates SuggestionListModel instances by calling the constructor with the repository manager and
 * then assigning Gson and Application through SuggestionListModel_MembersInjector's static
 * setters. Every get() pulls fresh values from all three providers and builds a new model, leaving
 * any reuse to provider bindings or scoping. newSuggestionListModel skips the field step, so its
 * result has null mGson and mApplication.
 */
package com.us150804.youlife.suggestion.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionListModel_Factory implements Factory<SuggestionListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SuggestionListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SuggestionListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SuggestionListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field assignment needs the instance, so construction must come before the two injector
    // calls.
    SuggestionListModel instance = new SuggestionListModel(repositoryManagerProvider.get());
    SuggestionListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SuggestionListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SuggestionListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SuggestionListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls the constructor only; the caller must inject the two fields afterwards if they are
   * needed.
   */
  public static SuggestionListModel newSuggestionListModel(IRepositoryManager repositoryManager) {
    return new SuggestionListModel(repositoryManager);
  }
}
