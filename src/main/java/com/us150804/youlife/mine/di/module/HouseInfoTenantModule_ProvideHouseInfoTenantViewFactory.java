/*
 * Supplies HouseInfoTenantContract.View by returning the view stored in HouseInfoTenantModule at
 * construction. get() and the static provideInstance both end in the proxy method, which is where
 * the null check happens.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.HouseInfoTenantContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseInfoTenantModule_ProvideHouseInfoTenantViewFactory implements Factory<HouseInfoTenantContract.View> {
  private final HouseInfoTenantModule module;

  public HouseInfoTenantModule_ProvideHouseInfoTenantViewFactory(HouseInfoTenantModule module) {
    this.module = module;
  }

  @Override
  public HouseInfoTenantContract.View get() {
    return provideInstance(module);
  }

  public static HouseInfoTenantContract.View provideInstance(HouseInfoTenantModule module) {
    return proxyProvideHouseInfoTenantView(module);
  }

  public static HouseInfoTenantModule_ProvideHouseInfoTenantViewFactory create(
      HouseInfoTenantModule module) {
    return new HouseInfoTenantModule_ProvideHouseInfoTenantViewFactory(module);
  }

  public static HouseInfoTenantContract.View proxyProvideHouseInfoTenantView(
      HouseInfoTenantModule instance) {
    // Rejects a null view with a NullPointerException, so injection fails at once rather than at
    // first use of the field.
    return Preconditions.checkNotNull(instance.provideHouseInfoTenantView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
