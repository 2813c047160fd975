/*
 * Supplies HouseInfoOwnerContract.View by returning the view that HouseInfoOwnerModule received in
 * its constructor. get() routes through provideInstance to the static proxy, so code holding only
 * a module instance can use the static path without building a factory.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.HouseInfoOwnerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseInfoOwnerModule_ProvideHouseInfoOwnerViewFactory implements Factory<HouseInfoOwnerContract.View> {
  private final HouseInfoOwnerModule module;

  public HouseInfoOwnerModule_ProvideHouseInfoOwnerViewFactory(HouseInfoOwnerModule module) {
    this.module = module;
  }

  @Override
  public HouseInfoOwnerContract.View get() {
    return provideInstance(module);
  }

  public static HouseInfoOwnerContract.View provideInstance(HouseInfoOwnerModule module) {
    return proxyProvideHouseInfoOwnerView(module);
  }

  public static HouseInfoOwnerModule_ProvideHouseInfoOwnerViewFactory create(
      HouseInfoOwnerModule module) {
    return new HouseInfoOwnerModule_ProvideHouseInfoOwnerViewFactory(module);
  }

  public static HouseInfoOwnerContract.View proxyProvideHouseInfoOwnerView(
      HouseInfoOwnerModule instance) {
    // A module built with a null view causes a NullPointerException here at injection time.
    return Preconditions.checkNotNull(instance.provideHouseInfoOwnerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
