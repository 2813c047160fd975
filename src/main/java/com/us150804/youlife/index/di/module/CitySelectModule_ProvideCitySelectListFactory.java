/*
 * Supplies the CityListEntity list binding of CitySelectModule. get() calls the module's provide
 * method, which builds a fresh empty ArrayList on every direct call, and null-checks the result
 * before returning it.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.model.entity.CityListEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * 此类由Dagger2自动生成
 */
public final class CitySelectModule_ProvideCitySelectListFactory implements Factory<List<CityListEntity>> {
  private final CitySelectModule module;

  public CitySelectModule_ProvideCitySelectListFactory(CitySelectModule module) {
    this.module = module;
  }

  @Override
  public List<CityListEntity> get() {
    // No caching here, so two calls to get() return two different empty lists.
    return provideInstance(module);
  }

  public static List<CityListEntity> provideInstance(CitySelectModule module) {
    return proxyProvideCitySelectList(module);
  }

  public static CitySelectModule_ProvideCitySelectListFactory create(CitySelectModule module) {
    return new CitySelectModule_ProvideCitySelectListFactory(module);
  }

  public static List<CityListEntity> proxyProvideCitySelectList(CitySelectModule module) {
    // A null from the module method throws NullPointerException with this message instead of
    // passing null on.
    return Preconditions.checkNotNull(
        module.provideCitySelectList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
