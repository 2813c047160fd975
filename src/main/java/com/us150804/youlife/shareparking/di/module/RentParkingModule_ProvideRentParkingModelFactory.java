/*
 * Yields RentParkingContract.Model by asking its provider for a RentParkingModel and passing it
 * through RentParkingModule.provideRentParkingModel. get, provideInstance and
 * proxyProvideRentParkingModel form one call chain. create only wraps the constructor.
 */
package com.us150804.youlife.shareparking.di.module;

import com.us150804.youlife.shareparking.mvp.contract.RentParkingContract;
import com.us150804.youlife.shareparking.mvp.model.RentParkingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RentParkingModule_ProvideRentParkingModelFactory implements Factory<RentParkingContract.Model> {
  private final RentParkingModule module;

  private final Provider<RentParkingModel> modelProvider;

  public RentParkingModule_ProvideRentParkingModelFactory(
      RentParkingModule module, Provider<RentParkingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RentParkingContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RentParkingContract.Model provideInstance(
      RentParkingModule module, Provider<RentParkingModel> modelProvider) {
    // Every call asks the provider for a model; any reuse of instances comes from the provider
    // passed in, not from this class.
    return proxyProvideRentParkingModel(module, modelProvider.get());
  }

  public static RentParkingModule_ProvideRentParkingModelFactory create(
      RentParkingModule module, Provider<RentParkingModel> modelProvider) {
    return new RentParkingModule_ProvideRentParkingModelFactory(module, modelProvider);
  }

  public static RentParkingContract.Model proxyProvideRentParkingModel(
      RentParkingModule instance, RentParkingModel model) {
    // Throws NullPointerException with this message if the module method returns null, so callers
    // never receive a null model.
    return Preconditions.checkNotNull(
        instance.provideRentParkingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
