/*
 * Supplies the SelectWaterCardContract.Model binding. get calls provideInstance, which asks
 * modelProvider for a SelectWaterCardModel, passes it through the module's
 * provideSelectWaterCardModel, and rejects a null result before returning it. The static create
 * and proxy methods let callers build the factory, or run the same steps without an instance.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.SelectWaterCardContract;
import com.us150804.youlife.watercard.mvp.model.SelectWaterCardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectWaterCardModule_ProvideSelectWaterCardModelFactory implements Factory<SelectWaterCardContract.Model> {
  private final SelectWaterCardModule module;

  /**
   * Source of the concrete model. It is queried on each get call rather than once at construction.
   */
  private final Provider<SelectWaterCardModel> modelProvider;

  public SelectWaterCardModule_ProvideSelectWaterCardModelFactory(SelectWaterCardModule module,
      Provider<SelectWaterCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectWaterCardContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SelectWaterCardContract.Model provideInstance(SelectWaterCardModule module,
      Provider<SelectWaterCardModel> modelProvider) {
    return proxyProvideSelectWaterCardModel(module, modelProvider.get());
  }

  public static SelectWaterCardModule_ProvideSelectWaterCardModelFactory create(
      SelectWaterCardModule module, Provider<SelectWaterCardModel> modelProvider) {
    return new SelectWaterCardModule_ProvideSelectWaterCardModelFactory(module, modelProvider);
  }

  public static SelectWaterCardContract.Model proxyProvideSelectWaterCardModel(
      SelectWaterCardModule instance, SelectWaterCardModel model) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null.
    return Preconditions.checkNotNull(instance.provideSelectWaterCardModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
