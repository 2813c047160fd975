/*
 * Dagger factory for the device detail view binding. get() returns
 * WaterDetailModule.provideWaterDetailView() after a null check, through static helpers usable
 * without a factory instance.
 */
package com.us150804.youlife.bluetoothwater.di.module;

import com.us150804.youlife.bluetoothwater.mvp.contract.WaterDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterDetailModule_ProvideWaterDetailViewFactory implements Factory<WaterDetailContract.View> {
  private final WaterDetailModule module;

  public WaterDetailModule_ProvideWaterDetailViewFactory(WaterDetailModule module) {
    this.module = module;
  }

  @Override
  public WaterDetailContract.View get() {
    return provideInstance(module);
  }

  public static WaterDetailContract.View provideInstance(WaterDetailModule module) {
    return proxyProvideWaterDetailView(module);
  }

  public static WaterDetailModule_ProvideWaterDetailViewFactory create(WaterDetailModule module) {
    return new WaterDetailModule_ProvideWaterDetailViewFactory(module);
  }

  public static WaterDetailContract.View proxyProvideWaterDetailView(WaterDetailModule instance) {
    // Throws a NullPointerException with this message when WaterDetailModule was built with a null
    // view.
    return Preconditions.checkNotNull(
        instance.provideWaterDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
