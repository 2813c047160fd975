/*
 * Builds fully injected detail models. The constructor stores three providers, and get() delegates
 * to provideInstance, which constructs the model with the repository manager and then fills its
 * two injected fields through the members injector. The static create method returns a factory
 * over given providers. newHelpAndFeedbackDetailModel returns a bare model without going through
 * get().
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpAndFeedbackDetailModel_Factory implements Factory<HelpAndFeedbackDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HelpAndFeedbackDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HelpAndFeedbackDetailModel get() {
    // Every call pulls fresh values from all three providers and returns a new model; this factory
    // keeps no instance of its own.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HelpAndFeedbackDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    HelpAndFeedbackDetailModel instance =
        new HelpAndFeedbackDetailModel(repositoryManagerProvider.get());
    // Field injection has to follow construction because the fields belong to the new instance;
    // Gson is set first, then Application.
    HelpAndFeedbackDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HelpAndFeedbackDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HelpAndFeedbackDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HelpAndFeedbackDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses the constructor alone, so mGson and mApplication stay null until a members injector fills
   * them.
   */
  public static HelpAndFeedbackDetailModel newHelpAndFeedbackDetailModel(
      IRepositoryManager repositoryManager) {
    return new HelpAndFeedbackDetailModel(repositoryManager);
  }
}
