/*
 * Creates ThirdBindingPhoneModel objects for dependency injection. The repository manager goes in
 * through the constructor, then Gson and the Application are written into the model's fields
 * through ThirdBindingPhoneModel_MembersInjector. Each call to get reads all three providers
 * again, so whether models or their dependencies are shared depends on those providers, not on
 * this class.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdBindingPhoneModel_Factory implements Factory<ThirdBindingPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ThirdBindingPhoneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ThirdBindingPhoneModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ThirdBindingPhoneModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor needs only the repository manager. The two field injections must follow it,
    // because they write into this instance.
    ThirdBindingPhoneModel instance = new ThirdBindingPhoneModel(repositoryManagerProvider.get());
    ThirdBindingPhoneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ThirdBindingPhoneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ThirdBindingPhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ThirdBindingPhoneModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without field injection, so mGson and mApplication stay unset until a caller
   * injects them.
   */
  public static ThirdBindingPhoneModel newThirdBindingPhoneModel(IRepositoryManager repositoryManager) {
    return new ThirdBindingPhoneModel(repositoryManager);
  }
}
