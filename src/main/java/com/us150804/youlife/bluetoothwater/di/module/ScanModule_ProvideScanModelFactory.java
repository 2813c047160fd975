/*
 * Dagger factory for the scan model binding. get() asks modelProvider for a ScanModel, passes it
 * through ScanModule.provideScanModel, and rejects a null result. The static create and
 * provideInstance methods run the same path without a factory instance.
 */
package com.us150804.youlife.bluetoothwater.di.module;

import com.us150804.youlife.bluetoothwater.mvp.contract.ScanContract;
import com.us150804.youlife.bluetoothwater.mvp.model.ScanModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanModule_ProvideScanModelFactory implements Factory<ScanContract.Model> {
  private final ScanModule module;

  private final Provider<ScanModel> modelProvider;

  public ScanModule_ProvideScanModelFactory(
      ScanModule module, Provider<ScanModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScanContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ScanContract.Model provideInstance(
      ScanModule module, Provider<ScanModel> modelProvider) {
    // modelProvider.get() runs on every call, before the module method, so this factory adds no
    // caching of its own.
    return proxyProvideScanModel(module, modelProvider.get());
  }

  public static ScanModule_ProvideScanModelFactory create(
      ScanModule module, Provider<ScanModel> modelProvider) {
    return new ScanModule_ProvideScanModelFactory(module, modelProvider);
  }

  public static ScanContract.Model proxyProvideScanModel(
      ScanModule instance, ScanModel model) {
    // A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideScanModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
