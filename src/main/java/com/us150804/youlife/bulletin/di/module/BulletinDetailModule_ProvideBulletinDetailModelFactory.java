/*
 * Produces BulletinDetailContract.Model for Dagger by asking its provider for a
 * BulletinDetailModel and passing it through the module's provide method. get delegates to
 * provideInstance, which fetches the model and hands it to proxyProvideBulletinDetailModel. That
 * method throws if the module returns null. create builds a factory from a module and a provider,
 * and the static proxy lets a caller that already holds a model go straight to the module.
 */
package com.us150804.youlife.bulletin.di.module;

import com.us150804.youlife.bulletin.mvp.contract.BulletinDetailContract;
import com.us150804.youlife.bulletin.mvp.model.BulletinDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BulletinDetailModule_ProvideBulletinDetailModelFactory
    implements Factory<BulletinDetailContract.Model> {
  private final BulletinDetailModule module;

  private final Provider<BulletinDetailModel> modelProvider;

  public BulletinDetailModule_ProvideBulletinDetailModelFactory(
      BulletinDetailModule module, Provider<BulletinDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BulletinDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BulletinDetailContract.Model provideInstance(
      BulletinDetailModule module, Provider<BulletinDetailModel> modelProvider) {
    // Each call asks modelProvider again, so whether repeated calls share one model depends on how
    // that provider is scoped, not on this factory.
    return proxyProvideBulletinDetailModel(module, modelProvider.get());
  }

  public static BulletinDetailModule_ProvideBulletinDetailModelFactory create(
      BulletinDetailModule module, Provider<BulletinDetailModel> modelProvider) {
    return new BulletinDetailModule_ProvideBulletinDetailModelFactory(module, modelProvider);
  }

  public static BulletinDetailContract.Model proxyProvideBulletinDetailModel(
      BulletinDetailModule instance, BulletinDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideBulletinDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
