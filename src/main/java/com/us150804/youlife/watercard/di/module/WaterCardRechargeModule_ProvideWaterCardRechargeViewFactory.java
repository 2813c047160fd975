/*
 * Provides the WaterCardRechargeContract.View binding by calling provideWaterCardRechargeView on
 * the held module, which returns the view given to its constructor. get and provideInstance only
 * forward to the static proxy method.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.WaterCardRechargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterCardRechargeModule_ProvideWaterCardRechargeViewFactory implements Factory<WaterCardRechargeContract.View> {
  private final WaterCardRechargeModule module;

  public WaterCardRechargeModule_ProvideWaterCardRechargeViewFactory(
      WaterCardRechargeModule module) {
    this.module = module;
  }

  @Override
  public WaterCardRechargeContract.View get() {
    return provideInstance(module);
  }

  public static WaterCardRechargeContract.View provideInstance(WaterCardRechargeModule module) {
    return proxyProvideWaterCardRechargeView(module);
  }

  public static WaterCardRechargeModule_ProvideWaterCardRechargeViewFactory create(
      WaterCardRechargeModule module) {
    return new WaterCardRechargeModule_ProvideWaterCardRechargeViewFactory(module);
  }

  public static WaterCardRechargeContract.View proxyProvideWaterCardRechargeView(
      WaterCardRechargeModule instance) {
    // A module constructed with a null view makes this line throw a NullPointerException with the
    // message shown, so the caller never receives null.
    return Preconditions.checkNotNull(instance.provideWaterCardRechargeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
