/*
 * Yields RentParkingContract.View by calling RentParkingModule.provideRentParkingView, so the
 * result is always the view stored in that module instance.
 */
package com.us150804.youlife.shareparking.di.module;

import com.us150804.youlife.shareparking.mvp.contract.RentParkingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentParkingModule_ProvideRentParkingViewFactory implements Factory<RentParkingContract.View> {
  private final RentParkingModule module;

  public RentParkingModule_ProvideRentParkingViewFactory(RentParkingModule module) {
    this.module = module;
  }

  @Override
  public RentParkingContract.View get() {
    return provideInstance(module);
  }

  public static RentParkingContract.View provideInstance(RentParkingModule module) {
    // No provider is involved; the module already holds the view.
    return proxyProvideRentParkingView(module);
  }

  public static RentParkingModule_ProvideRentParkingViewFactory create(RentParkingModule module) {
    return new RentParkingModule_ProvideRentParkingViewFactory(module);
  }

  public static RentParkingContract.View proxyProvideRentParkingView(RentParkingModule instance) {
    // Throws NullPointerException with this message when the module was built with a null view.
    return Preconditions.checkNotNull(
        instance.provideRentParkingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
