/*
 * Hands out the city-select View contract by calling the module's provideCitySelectView with no
 * other inputs; get() and the static provideInstance both end in proxyProvideCitySelectView.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.CitySelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class CitySelectModule_ProvideCitySelectViewFactory implements Factory<CitySelectContract.View> {
  private final CitySelectModule module;

  public CitySelectModule_ProvideCitySelectViewFactory(CitySelectModule module) {

      this.module = module;
  }

  @Override
  public CitySelectContract.View get() {
    return provideInstance(module);
  }

  public static CitySelectContract.View provideInstance(CitySelectModule module) {
    return proxyProvideCitySelectView(module);
  }

  public static CitySelectModule_ProvideCitySelectViewFactory create(CitySelectModule module) {
    return new CitySelectModule_ProvideCitySelectViewFactory(module);
  }

  public static CitySelectContract.View proxyProvideCitySelectView(CitySelectModule instance) {
    // A null from provideCitySelectView throws a NullPointerException with this message instead of
    // being handed to the caller.
    return Preconditions.checkNotNull(
        instance.provideCitySelectView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
