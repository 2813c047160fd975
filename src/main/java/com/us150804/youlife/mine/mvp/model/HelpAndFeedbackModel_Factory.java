/*
 * Creates help-list models from providers for the repository manager, Gson and Application. get()
 * hands them to provideInstance, which calls the constructor with the repository manager and then
 * sets both fields through the members injector's static methods. create builds the factory, and
 * newHelpAndFeedbackModel builds a model with the constructor only.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpAndFeedbackModel_Factory implements Factory<HelpAndFeedbackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HelpAndFeedbackModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HelpAndFeedbackModel get() {
    // No caching happens here: each call reads all three providers and constructs a separate
    // model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HelpAndFeedbackModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager is needed first, since the base constructor receives it before any
    // field can be set.
    HelpAndFeedbackModel instance = new HelpAndFeedbackModel(repositoryManagerProvider.get());
    HelpAndFeedbackModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HelpAndFeedbackModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HelpAndFeedbackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HelpAndFeedbackModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HelpAndFeedbackModel newHelpAndFeedbackModel(
      IRepositoryManager repositoryManager) {
    // Both injected fields remain null on a model from this method until injection runs.
    return new HelpAndFeedbackModel(repositoryManager);
  }
}
