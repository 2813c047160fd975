/*
 * Hands out the LinearLayoutManager from CustomerServiceModule.provideLayoutManager. get,
 * provideInstance and proxyProvideLayoutManager form a single chain of calls that ends in that
 * module method.
 */
package com.us150804.youlife.home.di.module;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the LinearLayoutManager from CustomerServiceModule. Every get() calls the module again, so
 * any reuse comes from the component's scoping.
 */
@SuppressWarnings("all")
public final class CustomerServiceModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  /**
   * The module asked for a layout manager each time get runs; it is fixed at construction.
   */
  private final CustomerServiceModule module;

  public CustomerServiceModule_ProvideLayoutManagerFactory(CustomerServiceModule module) {

      this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module);
  }

  public static LinearLayoutManager provideInstance(CustomerServiceModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static CustomerServiceModule_ProvideLayoutManagerFactory create(CustomerServiceModule module) {
    return new CustomerServiceModule_ProvideLayoutManagerFactory(module);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(CustomerServiceModule instance) {
    // Rejects a null from the module with a NullPointerException that carries this message, so
    // callers never receive a null layout manager.
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
