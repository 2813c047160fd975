/*
 * Builds the WaterCardManagerContract.Model binding on demand. get forwards the stored module and
 * modelProvider to provideInstance, which fetches a WaterCardManagerModel and hands it to
 * provideWaterCardManagerModel. That module method returns its argument as is, so the result is
 * the model itself, checked for null before it is returned.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.WaterCardManagerContract;
import com.us150804.youlife.watercard.mvp.model.WaterCardManagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaterCardManagerModule_ProvideWaterCardManagerModelFactory implements Factory<WaterCardManagerContract.Model> {
  private final WaterCardManagerModule module;

  /**
   * Asked for a model on each get call. Whether that yields a new object depends on how the
   * provider was built.
   */
  private final Provider<WaterCardManagerModel> modelProvider;

  public WaterCardManagerModule_ProvideWaterCardManagerModelFactory(
      WaterCardManagerModule module, Provider<WaterCardManagerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WaterCardManagerContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WaterCardManagerContract.Model provideInstance(WaterCardManagerModule module,
      Provider<WaterCardManagerModel> modelProvider) {
    return proxyProvideWaterCardManagerModel(module, modelProvider.get());
  }

  public static WaterCardManagerModule_ProvideWaterCardManagerModelFactory create(
      WaterCardManagerModule module, Provider<WaterCardManagerModel> modelProvider) {
    return new WaterCardManagerModule_ProvideWaterCardManagerModelFactory(module, modelProvider);
  }

  public static WaterCardManagerContract.Model proxyProvideWaterCardManagerModel(
      WaterCardManagerModule instance, WaterCardManagerModel model) {
    // Throws a NullPointerException with this message if the provided model is null.
    return Preconditions.checkNotNull(instance.provideWaterCardManagerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
