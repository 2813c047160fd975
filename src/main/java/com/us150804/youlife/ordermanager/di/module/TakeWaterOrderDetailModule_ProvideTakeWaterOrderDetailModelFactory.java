/*
 * Dagger factory for the take-water detail model binding. get asks the provider for a concrete
 * model, hands it to the module's provide method, which returns it unchanged under the contract
 * type, and then rejects a null result. The static create, provideInstance and proxy methods let
 * generated component code reach the same steps with or without a factory instance.
 */
package com.us150804.youlife.ordermanager.di.module;

import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderDetailContract;
import com.us150804.youlife.ordermanager.mvp.model.TakeWaterOrderDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TakeWaterOrderDetailModule_ProvideTakeWaterOrderDetailModelFactory implements Factory<TakeWaterOrderDetailContract.Model> {
  private final TakeWaterOrderDetailModule module;

  // Supplies the concrete model that the module receives as the argument to its provide method.
  private final Provider<TakeWaterOrderDetailModel> modelProvider;

  public TakeWaterOrderDetailModule_ProvideTakeWaterOrderDetailModelFactory(
      TakeWaterOrderDetailModule module, Provider<TakeWaterOrderDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TakeWaterOrderDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TakeWaterOrderDetailContract.Model provideInstance(
      TakeWaterOrderDetailModule module, Provider<TakeWaterOrderDetailModel> modelProvider) {
    // The provider is called again on each get; any sharing of instances comes from the provider's
    // scoping, not from this factory.
    return proxyProvideTakeWaterOrderDetailModel(module, modelProvider.get());
  }

  public static TakeWaterOrderDetailModule_ProvideTakeWaterOrderDetailModelFactory create(
      TakeWaterOrderDetailModule module, Provider<TakeWaterOrderDetailModel> modelProvider) {
    return new TakeWaterOrderDetailModule_ProvideTakeWaterOrderDetailModelFactory(module, modelProvider);
  }

  public static TakeWaterOrderDetailContract.Model proxyProvideTakeWaterOrderDetailModel(
      TakeWaterOrderDetailModule instance, TakeWaterOrderDetailModel model) {
    // A null from the module method fails here with an exception carrying the message shown.
    return Preconditions.checkNotNull(instance.provideTakeWaterOrderDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
