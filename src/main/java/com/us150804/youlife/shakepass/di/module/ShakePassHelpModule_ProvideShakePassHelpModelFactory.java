/*
 * Supplies ShakePassHelpContract.Model to the graph. It takes a ShakePassHelpModel from its
 * provider and passes it through the module's provide method. get, provideInstance and
 * proxyProvideShakePassHelpModel call each other in that order, so every path ends in the same
 * not-null check.
 */
package com.us150804.youlife.shakepass.di.module;

import com.us150804.youlife.shakepass.mvp.contract.ShakePassHelpContract;
import com.us150804.youlife.shakepass.mvp.model.ShakePassHelpModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShakePassHelpModule_ProvideShakePassHelpModelFactory implements Factory<ShakePassHelpContract.Model> {
  private final ShakePassHelpModule module;

  // Source of the concrete model; it is asked once on each call to get.
  private final Provider<ShakePassHelpModel> modelProvider;

  public ShakePassHelpModule_ProvideShakePassHelpModelFactory(ShakePassHelpModule module,
      Provider<ShakePassHelpModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShakePassHelpContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  // Static path with the same result as get, for callers that hold the module and provider without
  // a factory instance.
  public static ShakePassHelpContract.Model provideInstance(ShakePassHelpModule module,
      Provider<ShakePassHelpModel> modelProvider) {
    return proxyProvideShakePassHelpModel(module, modelProvider.get());
  }

  // Builds the factory without resolving anything; the model is only created when get is called.
  public static ShakePassHelpModule_ProvideShakePassHelpModelFactory create(
      ShakePassHelpModule module, Provider<ShakePassHelpModel> modelProvider) {
    return new ShakePassHelpModule_ProvideShakePassHelpModelFactory(module, modelProvider);
  }

  public static ShakePassHelpContract.Model proxyProvideShakePassHelpModel(
      ShakePassHelpModule instance, ShakePassHelpModel model) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        instance.provideShakePassHelpModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
