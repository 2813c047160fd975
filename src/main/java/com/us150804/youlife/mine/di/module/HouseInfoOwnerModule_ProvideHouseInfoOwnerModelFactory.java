/*
 * Adapts HouseInfoOwnerModel into the HouseInfoOwnerContract.Model binding. get() hands the stored
 * module and model provider to provideInstance, which obtains the concrete model. It then passes
 * that model to HouseInfoOwnerModule.provideHouseInfoOwnerModel through the static proxy. That
 * method returns its argument unchanged, so the binding resolves to the same object the provider
 * gave.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.HouseInfoOwnerContract;
import com.us150804.youlife.mine.mvp.model.HouseInfoOwnerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseInfoOwnerModule_ProvideHouseInfoOwnerModelFactory implements Factory<HouseInfoOwnerContract.Model> {
  private final HouseInfoOwnerModule module;

  private final Provider<HouseInfoOwnerModel> modelProvider;

  public HouseInfoOwnerModule_ProvideHouseInfoOwnerModelFactory(HouseInfoOwnerModule module,
      Provider<HouseInfoOwnerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HouseInfoOwnerContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HouseInfoOwnerContract.Model provideInstance(HouseInfoOwnerModule module,
      Provider<HouseInfoOwnerModel> modelProvider) {
    return proxyProvideHouseInfoOwnerModel(module, modelProvider.get());
  }

  public static HouseInfoOwnerModule_ProvideHouseInfoOwnerModelFactory create(
      HouseInfoOwnerModule module, Provider<HouseInfoOwnerModel> modelProvider) {
    return new HouseInfoOwnerModule_ProvideHouseInfoOwnerModelFactory(module, modelProvider);
  }

  public static HouseInfoOwnerContract.Model proxyProvideHouseInfoOwnerModel(
      HouseInfoOwnerModule instance, HouseInfoOwnerModel model) {
    // Because the module returns its argument, this null check fails only when the model provider
    // itself yields null.
    return Preconditions.checkNotNull(instance.provideHouseInfoOwnerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
