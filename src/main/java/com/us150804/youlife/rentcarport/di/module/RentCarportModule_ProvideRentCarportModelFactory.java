/*
 * Supplies RentCarportContract.Model from RentCarportModule as a Dagger Factory. get() goes
 * through provideInstance, which takes a RentCarportModel from modelProvider on each call and
 * hands it to the module's provider method. No caching happens here, so any reuse of one instance
 * depends on modelProvider.
 */
package com.us150804.youlife.rentcarport.di.module;

import com.us150804.youlife.rentcarport.mvp.contract.RentCarportContract;
import com.us150804.youlife.rentcarport.mvp.model.RentCarportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RentCarportModule_ProvideRentCarportModelFactory
    implements Factory<RentCarportContract.Model> {
  private final RentCarportModule module;

  private final Provider<RentCarportModel> modelProvider;

  public RentCarportModule_ProvideRentCarportModelFactory(
      RentCarportModule module, Provider<RentCarportModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RentCarportContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RentCarportContract.Model provideInstance(
      RentCarportModule module, Provider<RentCarportModel> modelProvider) {
    return proxyProvideRentCarportModel(module, modelProvider.get());
  }

  /**
   * Static entry for building the factory; it does no lookup until get() is called.
   */
  public static RentCarportModule_ProvideRentCarportModelFactory create(
      RentCarportModule module, Provider<RentCarportModel> modelProvider) {
    return new RentCarportModule_ProvideRentCarportModelFactory(module, modelProvider);
  }

  public static RentCarportContract.Model proxyProvideRentCarportModel(
      RentCarportModule instance, RentCarportModel model) {
    return Preconditions.checkNotNull(
        instance.provideRentCarportModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
