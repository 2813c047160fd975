/*
 * Dagger factory that returns the view stored in the take-water detail module. get delegates to
 * the static proxy, which calls the module's view method and rejects a null result; no provider is
 * needed because that method takes no arguments.
 */
package com.us150804.youlife.ordermanager.di.module;

import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TakeWaterOrderDetailModule_ProvideTakeWaterOrderDetailViewFactory implements Factory<TakeWaterOrderDetailContract.View> {
  private final TakeWaterOrderDetailModule module;

  public TakeWaterOrderDetailModule_ProvideTakeWaterOrderDetailViewFactory(
      TakeWaterOrderDetailModule module) {
    this.module = module;
  }

  @Override
  public TakeWaterOrderDetailContract.View get() {
    // Returns the same stored view on every call, because the module hands back its field each
    // time.
    return provideInstance(module);
  }

  public static TakeWaterOrderDetailContract.View provideInstance(
      TakeWaterOrderDetailModule module) {
    return proxyProvideTakeWaterOrderDetailView(module);
  }

  public static TakeWaterOrderDetailModule_ProvideTakeWaterOrderDetailViewFactory create(
      TakeWaterOrderDetailModule module) {
    return new TakeWaterOrderDetailModule_ProvideTakeWaterOrderDetailViewFactory(module);
  }

  public static TakeWaterOrderDetailContract.View proxyProvideTakeWaterOrderDetailView(
      TakeWaterOrderDetailModule instance) {
    // Throws with this message if the module was built with a null view.
    return Preconditions.checkNotNull(instance.provideTakeWaterOrderDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
