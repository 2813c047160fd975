/*
 * Supplies the RentDetailContract.View held by a RentDetailModule as a Dagger Factory. get() calls
 * provideInstance, which reads the module's stored view on each call.
 */
package com.us150804.youlife.rentcarport.di.module;

import com.us150804.youlife.rentcarport.mvp.contract.RentDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentDetailModule_ProvideRentDetailViewFactory
    implements Factory<RentDetailContract.View> {
  private final RentDetailModule module;

  public RentDetailModule_ProvideRentDetailViewFactory(RentDetailModule module) {
    this.module = module;
  }

  @Override
  public RentDetailContract.View get() {
    return provideInstance(module);
  }

  public static RentDetailContract.View provideInstance(RentDetailModule module) {
    return proxyProvideRentDetailView(module);
  }

  public static RentDetailModule_ProvideRentDetailViewFactory create(RentDetailModule module) {
    return new RentDetailModule_ProvideRentDetailViewFactory(module);
  }

  /**
   * The module returns whatever view its constructor received, so a module built with null fails
   * here with a NullPointerException instead of injecting null.
   */
  public static RentDetailContract.View proxyProvideRentDetailView(RentDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRentDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
