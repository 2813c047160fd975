/*
 * Creates PostFeedbackModel objects for Dagger. get passes its stored providers to
 * provideInstance, which builds the model from an IRepositoryManager and then sets the Gson and
 * Application fields through PostFeedbackModel_MembersInjector. A new model is built on every get
 * call and every provider is queried again, so any reuse within a scope has to come from outside
 * this factory.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostFeedbackModel_Factory implements Factory<PostFeedbackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostFeedbackModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PostFeedbackModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PostFeedbackModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection needs an existing object, so the constructor goes first; the two injected
    // fields are null until the setters below run.
    PostFeedbackModel instance = new PostFeedbackModel(repositoryManagerProvider.get());
    PostFeedbackModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PostFeedbackModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PostFeedbackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostFeedbackModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs with the repository manager only; neither injected field is assigned.
   */
  public static PostFeedbackModel newPostFeedbackModel(IRepositoryManager repositoryManager) {
    return new PostFeedbackModel(repositoryManager);
  }
}
