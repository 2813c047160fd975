/*
 * Supplies MyIntegralModel instances to Dagger. get delegates to provideInstance, which builds the
 * model from the provided IRepositoryManager and then sets its Gson and Application fields with
 * MyIntegralModel_MembersInjector. Each get builds a new model and repeats all three provider
 * lookups, so any reuse depends on scoping outside this factory; create only wraps the three
 * providers.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyIntegralModel_Factory implements Factory<MyIntegralModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyIntegralModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyIntegralModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyIntegralModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before the two field setters because they need the instance; the model's
    // injected fields are null in between.
    MyIntegralModel instance = new MyIntegralModel(repositoryManagerProvider.get());
    MyIntegralModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyIntegralModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyIntegralModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyIntegralModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds from the repository manager alone; Gson and Application remain null unless injected
   * afterwards.
   */
  public static MyIntegralModel newMyIntegralModel(IRepositoryManager repositoryManager) {
    return new MyIntegralModel(repositoryManager);
  }
}
