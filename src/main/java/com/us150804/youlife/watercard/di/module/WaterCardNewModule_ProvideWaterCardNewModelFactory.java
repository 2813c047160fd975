/*
 * Produces the WaterCardNewContract.Model binding. get passes the stored module and modelProvider
 * to provideInstance, which takes a WaterCardNewModel from the provider and runs it through
 * provideWaterCardNewModel. Since that method returns its argument, the caller receives the
 * provider's model after a null check.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.WaterCardNewContract;
import com.us150804.youlife.watercard.mvp.model.WaterCardNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaterCardNewModule_ProvideWaterCardNewModelFactory implements Factory<WaterCardNewContract.Model> {
  private final WaterCardNewModule module;

  /**
   * Read on every get call, so each request goes back to this provider for its model.
   */
  private final Provider<WaterCardNewModel> modelProvider;

  public WaterCardNewModule_ProvideWaterCardNewModelFactory(WaterCardNewModule module,
      Provider<WaterCardNewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WaterCardNewContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WaterCardNewContract.Model provideInstance(WaterCardNewModule module,
      Provider<WaterCardNewModel> modelProvider) {
    return proxyProvideWaterCardNewModel(module, modelProvider.get());
  }

  public static WaterCardNewModule_ProvideWaterCardNewModelFactory create(WaterCardNewModule module,
      Provider<WaterCardNewModel> modelProvider) {
    return new WaterCardNewModule_ProvideWaterCardNewModelFactory(module, modelProvider);
  }

  public static WaterCardNewContract.Model proxyProvideWaterCardNewModel(WaterCardNewModule instance,
      WaterCardNewModel model) {
    // checkNotNull throws with the message given here if the module produced null.
    return Preconditions.checkNotNull(instance.provideWaterCardNewModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
