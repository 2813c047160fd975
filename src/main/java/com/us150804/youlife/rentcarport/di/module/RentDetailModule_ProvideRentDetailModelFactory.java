/*
 * Supplies RentDetailContract.Model from RentDetailModule as a Dagger Factory. get() goes through
 * provideInstance, which takes a RentDetailModel from modelProvider on each call and hands it to
 * the module's provider method. No caching happens here, so any reuse of one instance depends on
 * modelProvider.
 */
package com.us150804.youlife.rentcarport.di.module;

import com.us150804.youlife.rentcarport.mvp.contract.RentDetailContract;
import com.us150804.youlife.rentcarport.mvp.model.RentDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RentDetailModule_ProvideRentDetailModelFactory
    implements Factory<RentDetailContract.Model> {
  private final RentDetailModule module;

  private final Provider<RentDetailModel> modelProvider;

  public RentDetailModule_ProvideRentDetailModelFactory(
      RentDetailModule module, Provider<RentDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RentDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RentDetailContract.Model provideInstance(
      RentDetailModule module, Provider<RentDetailModel> modelProvider) {
    return proxyProvideRentDetailModel(module, modelProvider.get());
  }

  /**
   * Static entry for building the factory; it does no lookup until get() is called.
   */
  public static RentDetailModule_ProvideRentDetailModelFactory create(
      RentDetailModule module, Provider<RentDetailModel> modelProvider) {
    return new RentDetailModule_ProvideRentDetailModelFactory(module, modelProvider);
  }

  public static RentDetailContract.Model proxyProvideRentDetailModel(
      RentDetailModule instance, RentDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideRentDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
