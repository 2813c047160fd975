/*
 * Dagger factory for the WaterMoneyGridAdapter binding. get() calls
 * WaterDetailModule.provideWaterMoneyGridAdapter() through static helpers and checks that the
 * result is not null.
 */
package com.us150804.youlife.bluetoothwater.di.module;

import com.us150804.youlife.bluetoothwater.mvp.view.adapter.WaterMoneyGridAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterDetailModule_ProvideWaterMoneyGridAdapterFactory implements Factory<WaterMoneyGridAdapter> {
  private final WaterDetailModule module;

  public WaterDetailModule_ProvideWaterMoneyGridAdapterFactory(WaterDetailModule module) {
    this.module = module;
  }

  @Override
  public WaterMoneyGridAdapter get() {
    // The module method constructs a new adapter, so each get() on this factory yields a different
    // adapter object; this class does not keep one.
    return provideInstance(module);
  }

  public static WaterMoneyGridAdapter provideInstance(WaterDetailModule module) {
    return proxyProvideWaterMoneyGridAdapter(module);
  }

  public static WaterDetailModule_ProvideWaterMoneyGridAdapterFactory create(WaterDetailModule module) {
    return new WaterDetailModule_ProvideWaterMoneyGridAdapterFactory(module);
  }

  public static WaterMoneyGridAdapter proxyProvideWaterMoneyGridAdapter(
      WaterDetailModule instance) {
    // The null check reports a null adapter as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideWaterMoneyGridAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
