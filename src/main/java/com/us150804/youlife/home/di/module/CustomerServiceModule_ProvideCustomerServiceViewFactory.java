/*
 * Adapts the module's provideCustomerServiceView method to Dagger's Factory interface so a
 * component can get the view through get(). The instance get() goes through the static
 * provideInstance and then the null-checking proxy, so both paths share one check.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.contract.CustomerServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CustomerServiceContract.View from the module. Every get() calls the module again and stores
 * nothing.
 */
public final class CustomerServiceModule_ProvideCustomerServiceViewFactory implements Factory<CustomerServiceContract.View> {
  /**
   * The module whose provideCustomerServiceView supplies the view; it is kept for the factory's
   * whole life and read again on each get().
   */
  private final CustomerServiceModule module;

  public CustomerServiceModule_ProvideCustomerServiceViewFactory(CustomerServiceModule module) {
    this.module = module;
  }

  @Override
  public CustomerServiceContract.View get() {
    return provideInstance(module);
  }

  public static CustomerServiceContract.View provideInstance(CustomerServiceModule module) {
    return proxyProvideCustomerServiceView(module);
  }

  /**
   * Static counterpart of the constructor; the module is stored as given and first used on the
   * first get().
   */
  public static CustomerServiceModule_ProvideCustomerServiceViewFactory create(CustomerServiceModule module) {
    return new CustomerServiceModule_ProvideCustomerServiceViewFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns a null view.
   */
  public static CustomerServiceContract.View proxyProvideCustomerServiceView(CustomerServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCustomerServiceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
