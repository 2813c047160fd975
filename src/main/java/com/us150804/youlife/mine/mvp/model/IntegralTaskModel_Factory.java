/*
 * Dagger factory for IntegralTaskModel. It keeps providers for the repository manager, Gson and
 * Application. Each get builds a new model by calling the constructor with the repository manager,
 * then injects the two fields through IntegralTaskModel_MembersInjector.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntegralTaskModel_Factory implements Factory<IntegralTaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IntegralTaskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IntegralTaskModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IntegralTaskModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first and field injection second, so mGson and mApplication are still
    // null while the constructor runs.
    IntegralTaskModel instance = new IntegralTaskModel(repositoryManagerProvider.get());
    IntegralTaskModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IntegralTaskModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Only wraps the three providers; none of them is called until get.
  public static IntegralTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IntegralTaskModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds the model from its constructor argument alone; with no injection afterwards, mGson and
  // mApplication stay null.
  public static IntegralTaskModel newIntegralTaskModel(IRepositoryManager repositoryManager) {
    return new IntegralTaskModel(repositoryManager);
  }
}
