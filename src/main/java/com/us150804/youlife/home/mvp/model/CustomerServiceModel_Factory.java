/*
 * Builds CustomerServiceModel in two steps. First it constructs the model with the repository
 * manager, then it sets the Gson and Application fields through the members injector's static
 * setters. Each get() draws one value from each of the three providers and returns a new instance.
 * Limiting it to one per activity is left to whatever wraps this factory.
 */
package com.us150804.youlife.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerServiceModel_Factory implements Factory<CustomerServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CustomerServiceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CustomerServiceModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CustomerServiceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first because the field setters write onto the built object; until
    // both following lines run, mGson and mApplication are still null.
    CustomerServiceModel instance = new CustomerServiceModel(repositoryManagerProvider.get());
    CustomerServiceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The Application is injected after Gson, matching the order used by injectMembers.
    CustomerServiceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CustomerServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CustomerServiceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from the constructor argument only; mGson and mApplication stay null unless
   * the caller injects them afterwards.
   */
  public static CustomerServiceModel newCustomerServiceModel(IRepositoryManager repositoryManager) {
    return new CustomerServiceModel(repositoryManager);
  }
}
