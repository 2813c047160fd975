/*
 * Dagger factory that returns the view stored in the take-water order module, through the static
 * proxy that rejects a null result. No provider is needed because the module method takes no
 * arguments.
 */
package com.us150804.youlife.ordermanager.di.module;

import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TakeWaterOrderModule_ProvideTakeWaterOrderViewFactory implements Factory<TakeWaterOrderContract.View> {
  private final TakeWaterOrderModule module;

  public TakeWaterOrderModule_ProvideTakeWaterOrderViewFactory(TakeWaterOrderModule module) {
    this.module = module;
  }

  @Override
  public TakeWaterOrderContract.View get() {
    return provideInstance(module);
  }

  public static TakeWaterOrderContract.View provideInstance(TakeWaterOrderModule module) {
    return proxyProvideTakeWaterOrderView(module);
  }

  public static TakeWaterOrderModule_ProvideTakeWaterOrderViewFactory create(
      TakeWaterOrderModule module) {
    return new TakeWaterOrderModule_ProvideTakeWaterOrderViewFactory(module);
  }

  public static TakeWaterOrderContract.View proxyProvideTakeWaterOrderView(
      TakeWaterOrderModule instance) {
    // Throws with this message if the module method returns null, which happens only when the
    // module was built with a null view.
    return Preconditions.checkNotNull(instance.provideTakeWaterOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
