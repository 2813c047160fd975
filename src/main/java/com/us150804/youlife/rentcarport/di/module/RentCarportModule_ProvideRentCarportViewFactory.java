/*
 * Supplies the RentCarportContract.View held by a RentCarportModule as a Dagger Factory. get()
 * calls provideInstance, which reads the module's stored view on each call.
 */
package com.us150804.youlife.rentcarport.di.module;

import com.us150804.youlife.rentcarport.mvp.contract.RentCarportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentCarportModule_ProvideRentCarportViewFactory
    implements Factory<RentCarportContract.View> {
  private final RentCarportModule module;

  public RentCarportModule_ProvideRentCarportViewFactory(RentCarportModule module) {
    this.module = module;
  }

  @Override
  public RentCarportContract.View get() {
    return provideInstance(module);
  }

  public static RentCarportContract.View provideInstance(RentCarportModule module) {
    return proxyProvideRentCarportView(module);
  }

  public static RentCarportModule_ProvideRentCarportViewFactory create(RentCarportModule module) {
    return new RentCarportModule_ProvideRentCarportViewFactory(module);
  }

  /**
   * The module returns whatever view its constructor received, so a module built with null fails
   * here with a NullPointerException instead of injecting null.
   */
  public static RentCarportContract.View proxyProvideRentCarportView(RentCarportModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRentCarportView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
