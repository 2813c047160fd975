/*
 * Supplies ParkingSpaceRenewalContract.View. get calls provideInstance, which calls
 * proxyProvideParkingSpaceRenewalView, which asks the stored module for its view. Nothing is
 * cached in this class, so each call returns whatever view the module holds at that moment.
 */
package com.us150804.youlife.pacarspacemanage.di.module;

import com.us150804.youlife.pacarspacemanage.mvp.contract.ParkingSpaceRenewalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkingSpaceRenewalModule_ProvideParkingSpaceRenewalViewFactory implements Factory<ParkingSpaceRenewalContract.View> {
  private final ParkingSpaceRenewalModule module;

  public ParkingSpaceRenewalModule_ProvideParkingSpaceRenewalViewFactory(
      ParkingSpaceRenewalModule module) {
    this.module = module;
  }

  @Override
  public ParkingSpaceRenewalContract.View get() {
    return provideInstance(module);
  }

  public static ParkingSpaceRenewalContract.View provideInstance(ParkingSpaceRenewalModule module) {
    return proxyProvideParkingSpaceRenewalView(module);
  }

  public static ParkingSpaceRenewalModule_ProvideParkingSpaceRenewalViewFactory create(
      ParkingSpaceRenewalModule module) {
    return new ParkingSpaceRenewalModule_ProvideParkingSpaceRenewalViewFactory(module);
  }

  public static ParkingSpaceRenewalContract.View proxyProvideParkingSpaceRenewalView(
      ParkingSpaceRenewalModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with the given
    // message as soon as the view is requested.
    return Preconditions.checkNotNull(instance.provideParkingSpaceRenewalView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
