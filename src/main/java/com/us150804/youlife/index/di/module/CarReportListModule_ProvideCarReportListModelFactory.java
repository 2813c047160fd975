/*
 * Supplies the Model binding of CarReportListModule on demand. get() asks the held Provider for a
 * CarReportListModel, passes it to the module's provide method and returns the result. The static
 * create and proxy methods let other code build the factory, or run one lookup without a factory
 * instance.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.CarReportListContract;
import com.us150804.youlife.index.mvp.model.CarReportListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 此类由Dagger2自动生成
 */
public final class CarReportListModule_ProvideCarReportListModelFactory implements Factory<CarReportListContract.Model> {
  private final CarReportListModule module;

  private final Provider<CarReportListModel> modelProvider;

  public CarReportListModule_ProvideCarReportListModelFactory(
      CarReportListModule module, Provider<CarReportListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CarReportListContract.Model get() {
    // Delegates to the static path, so the instance and static routes behave the same.
    return provideInstance(module, modelProvider);
  }

  public static CarReportListContract.Model provideInstance(
      CarReportListModule module, Provider<CarReportListModel> modelProvider) {
    // Each call asks the provider anew and nothing is cached here, so any reuse of one model
    // across calls depends on the provider passed in.
    return proxyProvideCarReportListModel(module, modelProvider.get());
  }

  public static CarReportListModule_ProvideCarReportListModelFactory create(
      CarReportListModule module, Provider<CarReportListModel> modelProvider) {
    return new CarReportListModule_ProvideCarReportListModelFactory(module, modelProvider);
  }

  public static CarReportListContract.Model proxyProvideCarReportListModel(
      CarReportListModule module, CarReportListModel model) {
    // A null from the module method throws NullPointerException with this message instead of
    // passing null on to the injectee.
    return Preconditions.checkNotNull(
        module.provideCarReportListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
