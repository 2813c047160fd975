/*
 * Dagger factory for the device detail model binding. get() asks modelProvider for a
 * WaterDetailModel, passes it through WaterDetailModule.provideWaterDetailModel, and rejects a
 * null result. The static create and provideInstance methods let the same path run without a
 * factory instance.
 */
package com.us150804.youlife.bluetoothwater.di.module;

import com.us150804.youlife.bluetoothwater.mvp.contract.WaterDetailContract;
import com.us150804.youlife.bluetoothwater.mvp.model.WaterDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaterDetailModule_ProvideWaterDetailModelFactory implements Factory<WaterDetailContract.Model> {
  private final WaterDetailModule module;

  private final Provider<WaterDetailModel> modelProvider;

  /**
   * Holds the module and the provider of the concrete WaterDetailModel; both stay fixed for the
   * factory's life.
   */
  public WaterDetailModule_ProvideWaterDetailModelFactory(
      WaterDetailModule module, Provider<WaterDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WaterDetailContract.Model get() {
    // Each get() calls modelProvider.get() and the module anew; this class keeps no instance.
    return provideInstance(module, modelProvider);
  }

  public static WaterDetailContract.Model provideInstance(
      WaterDetailModule module, Provider<WaterDetailModel> modelProvider) {
    return proxyProvideWaterDetailModel(module, modelProvider.get());
  }

  public static WaterDetailModule_ProvideWaterDetailModelFactory create(
      WaterDetailModule module, Provider<WaterDetailModel> modelProvider) {
    return new WaterDetailModule_ProvideWaterDetailModelFactory(module, modelProvider);
  }

  public static WaterDetailContract.Model proxyProvideWaterDetailModel(
      WaterDetailModule instance, WaterDetailModel model) {
    // If the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(
        instance.provideWaterDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
