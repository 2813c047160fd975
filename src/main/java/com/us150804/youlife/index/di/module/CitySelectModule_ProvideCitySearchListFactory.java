/*
 * Supplies the CityEntity list binding of CitySelectModule. get() calls the module's provide
 * method, which builds a fresh empty ArrayList on every direct call, and null-checks the result
 * before returning it.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.model.entity.CityEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * 此类由Dagger2自动生成
 */
public final class CitySelectModule_ProvideCitySearchListFactory implements Factory<List<CityEntity>> {
  private final CitySelectModule module;

  public CitySelectModule_ProvideCitySearchListFactory(CitySelectModule module) {
    this.module = module;
  }

  @Override
  public List<CityEntity> get() {
    // No caching here, so two calls to get() return two different empty lists.
    return provideInstance(module);
  }

  public static List<CityEntity> provideInstance(CitySelectModule module) {
    return proxyProvideCitySearchList(module);
  }

  public static CitySelectModule_ProvideCitySearchListFactory create(CitySelectModule module) {
    return new CitySelectModule_ProvideCitySearchListFactory(module);
  }

  public static List<CityEntity> proxyProvideCitySearchList(CitySelectModule module) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCitySearchList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
