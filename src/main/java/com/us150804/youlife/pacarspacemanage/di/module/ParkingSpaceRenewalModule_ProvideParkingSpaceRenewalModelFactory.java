/*
 * Supplies ParkingSpaceRenewalContract.Model on demand. get forwards to provideInstance, which
 * takes a ParkingSpaceRenewalModel from modelProvider and hands it through
 * proxyProvideParkingSpaceRenewalModel to the module's provider method. The static create and
 * proxy methods let callers build the factory or run the provision without an instance. The class
 * keeps no cached result, so every get asks modelProvider again, and whether one model instance is
 * reused depends on that provider.
 */
package com.us150804.youlife.pacarspacemanage.di.module;

import com.us150804.youlife.pacarspacemanage.mvp.contract.ParkingSpaceRenewalContract;
import com.us150804.youlife.pacarspacemanage.mvp.model.ParkingSpaceRenewalModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkingSpaceRenewalModule_ProvideParkingSpaceRenewalModelFactory implements Factory<ParkingSpaceRenewalContract.Model> {
  private final ParkingSpaceRenewalModule module;

  private final Provider<ParkingSpaceRenewalModel> modelProvider;

  public ParkingSpaceRenewalModule_ProvideParkingSpaceRenewalModelFactory(
      ParkingSpaceRenewalModule module, Provider<ParkingSpaceRenewalModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ParkingSpaceRenewalContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ParkingSpaceRenewalContract.Model provideInstance(ParkingSpaceRenewalModule module,
      Provider<ParkingSpaceRenewalModel> modelProvider) {
    // The provider is queried on every call, before the module method receives the model.
    return proxyProvideParkingSpaceRenewalModel(module, modelProvider.get());
  }

  public static ParkingSpaceRenewalModule_ProvideParkingSpaceRenewalModelFactory create(
      ParkingSpaceRenewalModule module, Provider<ParkingSpaceRenewalModel> modelProvider) {
    return new ParkingSpaceRenewalModule_ProvideParkingSpaceRenewalModelFactory(module, modelProvider);
  }

  public static ParkingSpaceRenewalContract.Model proxyProvideParkingSpaceRenewalModel(
      ParkingSpaceRenewalModule instance, ParkingSpaceRenewalModel model) {
    // A null result from the module method raises a NullPointerException with this message rather
    // than letting null reach a dependent.
    return Preconditions.checkNotNull(instance.provideParkingSpaceRenewalModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
