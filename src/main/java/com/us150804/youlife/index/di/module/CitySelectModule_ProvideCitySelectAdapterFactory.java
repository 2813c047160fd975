/*
 * Supplies the CitySelectAdapter binding of CitySelectModule. get() calls the module's provide
 * method, which constructs a new adapter on every direct call, and null-checks the result before
 * returning it.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.view.adapter.CitySelectAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 此类由Dagger2自动生成
 */
public final class CitySelectModule_ProvideCitySelectAdapterFactory implements Factory<CitySelectAdapter> {
  private final CitySelectModule module;

  public CitySelectModule_ProvideCitySelectAdapterFactory(CitySelectModule module) {
    this.module = module;
  }

  @Override
  public CitySelectAdapter get() {
    // No caching here, so two calls to get() produce two separate adapters.
    return provideInstance(module);
  }

  public static CitySelectAdapter provideInstance(CitySelectModule module) {
    return proxyProvideCitySelectAdapter(module);
  }

  public static CitySelectModule_ProvideCitySelectAdapterFactory create(CitySelectModule module) {
    return new CitySelectModule_ProvideCitySelectAdapterFactory(module);
  }

  public static CitySelectAdapter proxyProvideCitySelectAdapter(CitySelectModule module) {
    // A null from the module method throws NullPointerException with this message instead of
    // passing null on.
    return Preconditions.checkNotNull(
        module.provideCitySelectAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
