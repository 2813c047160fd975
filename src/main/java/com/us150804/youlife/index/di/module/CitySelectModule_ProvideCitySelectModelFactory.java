/*
 * Supplies the city-select screen's Model contract by taking a CitySelectModel from a provider and
 * passing it through the module's provideCitySelectModel method. Calls go from get() to
 * provideInstance to proxyProvideCitySelectModel. A null result from the module stops with a
 * NullPointerException carrying the message given there.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.CitySelectContract;
import com.us150804.youlife.index.mvp.model.CitySelectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CitySelectModule_ProvideCitySelectModelFactory implements Factory<CitySelectContract.Model> {
  private final CitySelectModule module;

  private final Provider<CitySelectModel> modelProvider;

  public CitySelectModule_ProvideCitySelectModelFactory(
      CitySelectModule module, Provider<CitySelectModel> modelProvider) {

      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public CitySelectContract.Model get() {
    // Nothing is cached here, so each get() asks modelProvider for a model and calls the module
    // again.
    return provideInstance(module, modelProvider);
  }

  public static CitySelectContract.Model provideInstance(
      CitySelectModule module, Provider<CitySelectModel> modelProvider) {
    return proxyProvideCitySelectModel(module, modelProvider.get());
  }

  public static CitySelectModule_ProvideCitySelectModelFactory create(
      CitySelectModule module, Provider<CitySelectModel> modelProvider) {
    return new CitySelectModule_ProvideCitySelectModelFactory(module, modelProvider);
  }

  public static CitySelectContract.Model proxyProvideCitySelectModel(
      CitySelectModule instance, CitySelectModel model) {
    return Preconditions.checkNotNull(
        instance.provideCitySelectModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
