/*
 * Bridges CustomerServiceModule's model method into a Factory for the contract type. get() goes
 * through provideInstance, which resolves the model and hands it to the static proxy that calls
 * the module. The factory keeps no instance, so whether one shared model is used depends on how
 * the factory is wrapped.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.contract.CustomerServiceContract;
import com.us150804.youlife.home.mvp.model.CustomerServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CustomerServiceContract.Model by passing a CustomerServiceModel from modelProvider to the module on every
 * get().
 */
public final class CustomerServiceModule_ProvideCustomerServiceModelFactory implements Factory<CustomerServiceContract.Model> {
  private final CustomerServiceModule module;

  /**
   * Asked on every get(), so how often a new CustomerServiceModel is built depends on this
   * provider.
   */
  private final Provider<CustomerServiceModel> modelProvider;

  public CustomerServiceModule_ProvideCustomerServiceModelFactory(CustomerServiceModule module, Provider<CustomerServiceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerServiceContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * modelProvider.get() runs first, so its exceptions surface before the module method is called.
   */
  public static CustomerServiceContract.Model provideInstance(
      CustomerServiceModule module, Provider<CustomerServiceModel> modelProvider) {
    return proxyProvideCustomerServiceModel(module, modelProvider.get());
  }

  /**
   * Neither create() nor the constructor checks for null. A null module or provider only surfaces
   * as a NullPointerException on the first get().
   */
  public static CustomerServiceModule_ProvideCustomerServiceModelFactory create(
      CustomerServiceModule module, Provider<CustomerServiceModel> modelProvider) {
    return new CustomerServiceModule_ProvideCustomerServiceModelFactory(module, modelProvider);
  }

  /**
   * A null result from the module throws NullPointerException.
   */
  public static CustomerServiceContract.Model proxyProvideCustomerServiceModel(CustomerServiceModule instance, CustomerServiceModel model) {
    return Preconditions.checkNotNull(
        instance.provideCustomerServiceModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
