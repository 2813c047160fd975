/*
 * Provides the WaterCardRechargeContract.Model binding. get sends the stored module and
 * modelProvider to provideInstance, which obtains a WaterCardRechargeModel and passes it to
 * provideWaterCardRechargeModel. That method hands its argument straight back, so the returned
 * Model is the provider's object, checked for null first. The static create and proxy methods
 * offer the same steps without going through an instance.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.WaterCardRechargeContract;
import com.us150804.youlife.watercard.mvp.model.WaterCardRechargeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaterCardRechargeModule_ProvideWaterCardRechargeModelFactory implements Factory<WaterCardRechargeContract.Model> {
  private final WaterCardRechargeModule module;

  /**
   * Consulted once per get call rather than at construction time.
   */
  private final Provider<WaterCardRechargeModel> modelProvider;

  public WaterCardRechargeModule_ProvideWaterCardRechargeModelFactory(
      WaterCardRechargeModule module, Provider<WaterCardRechargeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WaterCardRechargeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WaterCardRechargeContract.Model provideInstance(WaterCardRechargeModule module,
      Provider<WaterCardRechargeModel> modelProvider) {
    return proxyProvideWaterCardRechargeModel(module, modelProvider.get());
  }

  public static WaterCardRechargeModule_ProvideWaterCardRechargeModelFactory create(
      WaterCardRechargeModule module, Provider<WaterCardRechargeModel> modelProvider) {
    return new WaterCardRechargeModule_ProvideWaterCardRechargeModelFactory(module, modelProvider);
  }

  public static WaterCardRechargeContract.Model proxyProvideWaterCardRechargeModel(
      WaterCardRechargeModule instance, WaterCardRechargeModel model) {
    // Throws a NullPointerException with this message when the model is null.
    return Preconditions.checkNotNull(instance.provideWaterCardRechargeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
