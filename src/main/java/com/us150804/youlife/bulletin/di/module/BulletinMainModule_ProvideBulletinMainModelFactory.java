/*
 * Produces BulletinMainContract.Model for Dagger. It fetches a BulletinMainModel from
 * modelProvider and passes it to the module's provideBulletinMainModel, which returns it unchanged
 * as the contract type. Calls go get → provideInstance → proxyProvideBulletinMainModel, and the
 * last step throws if the module returns null.
 */
package com.us150804.youlife.bulletin.di.module;

import com.us150804.youlife.bulletin.mvp.contract.BulletinMainContract;
import com.us150804.youlife.bulletin.mvp.model.BulletinMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BulletinMainModule_ProvideBulletinMainModelFactory
    implements Factory<BulletinMainContract.Model> {
  private final BulletinMainModule module;

  private final Provider<BulletinMainModel> modelProvider;

  public BulletinMainModule_ProvideBulletinMainModelFactory(
      BulletinMainModule module, Provider<BulletinMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BulletinMainContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BulletinMainContract.Model provideInstance(
      BulletinMainModule module, Provider<BulletinMainModel> modelProvider) {
    // The provider is queried on every call, so sharing one model across calls relies on the
    // provider's scoping.
    return proxyProvideBulletinMainModel(module, modelProvider.get());
  }

  public static BulletinMainModule_ProvideBulletinMainModelFactory create(
      BulletinMainModule module, Provider<BulletinMainModel> modelProvider) {
    return new BulletinMainModule_ProvideBulletinMainModelFactory(module, modelProvider);
  }

  public static BulletinMainContract.Model proxyProvideBulletinMainModel(
      BulletinMainModule instance, BulletinMainModel model) {
    return Preconditions.checkNotNull(
        instance.provideBulletinMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
