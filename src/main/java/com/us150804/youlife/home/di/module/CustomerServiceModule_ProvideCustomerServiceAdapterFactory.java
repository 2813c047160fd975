/*
 * Hands out the CustomerServiceAdapter made by
 * CustomerServiceModule.provideCustomerServiceAdapter. get and the static provideInstance both end
 * in proxyProvideCustomerServiceAdapter, which calls the module.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.view.adapter.CustomerServiceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the adapter from CustomerServiceModule. No instance is kept here, so each get() calls the
 * module method again.
 */
public final class CustomerServiceModule_ProvideCustomerServiceAdapterFactory implements Factory<CustomerServiceAdapter> {
  /**
   * The module whose provide method runs on every request; set once in the constructor.
   */
  private final CustomerServiceModule module;

  public CustomerServiceModule_ProvideCustomerServiceAdapterFactory(CustomerServiceModule module) {
    this.module = module;
  }

  @Override
  public CustomerServiceAdapter get() {
    return provideInstance(module);
  }

  public static CustomerServiceAdapter provideInstance(CustomerServiceModule module) {
    return proxyProvideCustomerServiceAdapter(module);
  }

  public static CustomerServiceModule_ProvideCustomerServiceAdapterFactory create(
      CustomerServiceModule module) {
    return new CustomerServiceModule_ProvideCustomerServiceAdapterFactory(module);
  }

  public static CustomerServiceAdapter proxyProvideCustomerServiceAdapter(CustomerServiceModule instance) {
    // A null from the module stops here with a NullPointerException carrying this message, instead
    // of reaching the code that asked for the adapter.
    return Preconditions.checkNotNull(instance.provideCustomerServiceAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
