/*
 * Dagger factory for the take-water order model binding. get obtains a concrete model from the
 * provider and passes it through the module's provide method, which returns it as the contract
 * type. A null result is rejected. The static methods let generated component code build the value
 * without a factory instance.
 */
package com.us150804.youlife.ordermanager.di.module;

import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderContract;
import com.us150804.youlife.ordermanager.mvp.model.TakeWaterOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TakeWaterOrderModule_ProvideTakeWaterOrderModelFactory implements Factory<TakeWaterOrderContract.Model> {
  private final TakeWaterOrderModule module;

  private final Provider<TakeWaterOrderModel> modelProvider;

  public TakeWaterOrderModule_ProvideTakeWaterOrderModelFactory(TakeWaterOrderModule module,
      Provider<TakeWaterOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TakeWaterOrderContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TakeWaterOrderContract.Model provideInstance(TakeWaterOrderModule module,
      Provider<TakeWaterOrderModel> modelProvider) {
    // Each call asks the provider afresh; whether the same model comes back depends on the
    // provider's own scoping.
    return proxyProvideTakeWaterOrderModel(module, modelProvider.get());
  }

  public static TakeWaterOrderModule_ProvideTakeWaterOrderModelFactory create(
      TakeWaterOrderModule module, Provider<TakeWaterOrderModel> modelProvider) {
    return new TakeWaterOrderModule_ProvideTakeWaterOrderModelFactory(module, modelProvider);
  }

  public static TakeWaterOrderContract.Model proxyProvideTakeWaterOrderModel(
      TakeWaterOrderModule instance, TakeWaterOrderModel model) {
    // A null from the module method fails here with an exception carrying the message shown.
    return Preconditions.checkNotNull(instance.provideTakeWaterOrderModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
