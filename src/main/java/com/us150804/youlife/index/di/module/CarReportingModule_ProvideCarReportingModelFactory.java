/*
 * Supplies the Model binding of CarReportingModule on demand. get() asks the held Provider for a
 * CarReportingModel, passes it to the module's provide method and returns the result. The static
 * create and proxy methods let other code build the factory, or run one lookup without a factory
 * instance.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.CarReportingContract;
import com.us150804.youlife.index.mvp.model.CarReportingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 此类由Dagger2自动生成
 */
public final class CarReportingModule_ProvideCarReportingModelFactory implements Factory<CarReportingContract.Model> {
  private final CarReportingModule module;

  private final Provider<CarReportingModel> modelProvider;

  public CarReportingModule_ProvideCarReportingModelFactory(
      CarReportingModule module, Provider<CarReportingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CarReportingContract.Model get() {
    // Delegates to the static path, so the instance and static routes behave the same.
    return provideInstance(module, modelProvider);
  }

  public static CarReportingContract.Model provideInstance(
      CarReportingModule module, Provider<CarReportingModel> modelProvider) {
    // Each call asks the provider anew and nothing is cached here, so any reuse of one model
    // across calls depends on the provider passed in.
    return proxyProvideCarReportingModel(module, modelProvider.get());
  }

  public static CarReportingModule_ProvideCarReportingModelFactory create(
      CarReportingModule module, Provider<CarReportingModel> modelProvider) {
    return new CarReportingModule_ProvideCarReportingModelFactory(module, modelProvider);
  }

  public static CarReportingContract.Model proxyProvideCarReportingModel(
      CarReportingModule module, CarReportingModel model) {
    // A null from the module method throws NullPointerException with this message instead of
    // passing null on to the injectee.
    return Preconditions.checkNotNull(
        module.provideCarReportingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
