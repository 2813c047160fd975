/*
 * Builds the WaterCardManagerContract.View binding by calling provideWaterCardManagerView on the
 * held module, which returns the view given to that module's constructor. get, provideInstance and
 * the proxy method simply pass control along this chain.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.WaterCardManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterCardManagerModule_ProvideWaterCardManagerViewFactory implements Factory<WaterCardManagerContract.View> {
  private final WaterCardManagerModule module;

  public WaterCardManagerModule_ProvideWaterCardManagerViewFactory(WaterCardManagerModule module) {
    this.module = module;
  }

  @Override
  public WaterCardManagerContract.View get() {
    return provideInstance(module);
  }

  public static WaterCardManagerContract.View provideInstance(WaterCardManagerModule module) {
    return proxyProvideWaterCardManagerView(module);
  }

  public static WaterCardManagerModule_ProvideWaterCardManagerViewFactory create(
      WaterCardManagerModule module) {
    return new WaterCardManagerModule_ProvideWaterCardManagerViewFactory(module);
  }

  public static WaterCardManagerContract.View proxyProvideWaterCardManagerView(
      WaterCardManagerModule instance) {
    // A module constructed with a null view fails here with a NullPointerException carrying this
    // message, rather than handing null to the caller.
    return Preconditions.checkNotNull(instance.provideWaterCardManagerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
