/*
 * Maps HouseInfoTenantModel onto HouseInfoTenantContract.Model. get() passes its module and model
 * provider to provideInstance, which asks the provider for a concrete model. That model goes to
 * HouseInfoTenantModule.provideHouseInfoTenantModel through the static proxy. The module method
 * returns its argument, so the result is the provider's own object.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.HouseInfoTenantContract;
import com.us150804.youlife.mine.mvp.model.HouseInfoTenantModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseInfoTenantModule_ProvideHouseInfoTenantModelFactory implements Factory<HouseInfoTenantContract.Model> {
  private final HouseInfoTenantModule module;

  /**
   * Queried once per get(). This class keeps no reference to the models it returns.
   */
  private final Provider<HouseInfoTenantModel> modelProvider;

  public HouseInfoTenantModule_ProvideHouseInfoTenantModelFactory(HouseInfoTenantModule module,
      Provider<HouseInfoTenantModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HouseInfoTenantContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HouseInfoTenantContract.Model provideInstance(HouseInfoTenantModule module,
      Provider<HouseInfoTenantModel> modelProvider) {
    return proxyProvideHouseInfoTenantModel(module, modelProvider.get());
  }

  public static HouseInfoTenantModule_ProvideHouseInfoTenantModelFactory create(
      HouseInfoTenantModule module, Provider<HouseInfoTenantModel> modelProvider) {
    return new HouseInfoTenantModule_ProvideHouseInfoTenantModelFactory(module, modelProvider);
  }

  public static HouseInfoTenantContract.Model proxyProvideHouseInfoTenantModel(
      HouseInfoTenantModule instance, HouseInfoTenantModel model) {
    // Fails with a NullPointerException only if the provider yielded null, because the module
    // passes the model straight back.
    return Preconditions.checkNotNull(instance.provideHouseInfoTenantModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
