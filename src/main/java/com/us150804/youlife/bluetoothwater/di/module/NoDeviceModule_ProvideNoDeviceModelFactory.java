/*
 * Dagger factory for the no-device model binding. get() asks modelProvider for a NoDeviceModel,
 * passes it through NoDeviceModule.provideNoDeviceModel, and rejects a null result. The static
 * methods let the same path run without a factory instance.
 */
package com.us150804.youlife.bluetoothwater.di.module;

import com.us150804.youlife.bluetoothwater.mvp.contract.NoDeviceContract;
import com.us150804.youlife.bluetoothwater.mvp.model.NoDeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoDeviceModule_ProvideNoDeviceModelFactory implements Factory<NoDeviceContract.Model> {
  private final NoDeviceModule module;

  private final Provider<NoDeviceModel> modelProvider;

  public NoDeviceModule_ProvideNoDeviceModelFactory(
      NoDeviceModule module, Provider<NoDeviceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoDeviceContract.Model get() {
    // Nothing is cached here: every get() fetches from modelProvider and calls the module again.
    return provideInstance(module, modelProvider);
  }

  public static NoDeviceContract.Model provideInstance(
      NoDeviceModule module, Provider<NoDeviceModel> modelProvider) {
    return proxyProvideNoDeviceModel(module, modelProvider.get());
  }

  public static NoDeviceModule_ProvideNoDeviceModelFactory create(
      NoDeviceModule module, Provider<NoDeviceModel> modelProvider) {
    return new NoDeviceModule_ProvideNoDeviceModelFactory(module, modelProvider);
  }

  public static NoDeviceContract.Model proxyProvideNoDeviceModel(
      NoDeviceModule instance, NoDeviceModel model) {
    // A null from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideNoDeviceModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
