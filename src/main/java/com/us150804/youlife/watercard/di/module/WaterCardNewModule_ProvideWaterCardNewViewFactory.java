/*
 * Produces the WaterCardNewContract.View binding by returning the module's stored view through
 * provideWaterCardNewView. get, provideInstance and the proxy method form a direct chain with a
 * null check at the end.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.WaterCardNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterCardNewModule_ProvideWaterCardNewViewFactory implements Factory<WaterCardNewContract.View> {
  private final WaterCardNewModule module;

  public WaterCardNewModule_ProvideWaterCardNewViewFactory(WaterCardNewModule module) {
    this.module = module;
  }

  @Override
  public WaterCardNewContract.View get() {
    return provideInstance(module);
  }

  public static WaterCardNewContract.View provideInstance(WaterCardNewModule module) {
    return proxyProvideWaterCardNewView(module);
  }

  public static WaterCardNewModule_ProvideWaterCardNewViewFactory create(
      WaterCardNewModule module) {
    return new WaterCardNewModule_ProvideWaterCardNewViewFactory(module);
  }

  public static WaterCardNewContract.View proxyProvideWaterCardNewView(WaterCardNewModule instance) {
    // If the module was created with a null view, this throws a NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(instance.provideWaterCardNewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
