/*
 * Yields PropertyPayContract.Model by pulling a PropertyPayModel from its provider and passing it
 * through PropertyPayModule.providePropertyPayModel. create builds the factory used via get, and
 * provideInstance and proxyProvidePropertyPayModel repeat the steps statically. Each path throws
 * NullPointerException with the @Provides message if the module method returns null.
 */
package com.us150804.youlife.propertypay.di.module;

import com.us150804.youlife.propertypay.mvp.contract.PropertyPayContract;
import com.us150804.youlife.propertypay.mvp.model.PropertyPayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PropertyPayModule_ProvidePropertyPayModelFactory implements Factory<PropertyPayContract.Model> {
  private final PropertyPayModule module;

  /**
   * Queried on every get; the model is shared across calls only if this provider caches it.
   */
  private final Provider<PropertyPayModel> modelProvider;

  public PropertyPayModule_ProvidePropertyPayModelFactory(
      PropertyPayModule module, Provider<PropertyPayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Caches nothing, so each call fetches from the provider and re-runs the null check.
   */
  @Override
  public PropertyPayContract.Model get() {
    return Preconditions.checkNotNull(
        module.providePropertyPayModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the provider once and delegates, leaving the null check to the proxy.
   */
  public static PropertyPayContract.Model provideInstance(
      PropertyPayModule module, Provider<PropertyPayModel> modelProvider) {
    return proxyProvidePropertyPayModel(module, modelProvider.get());
  }

  public static PropertyPayModule_ProvidePropertyPayModelFactory create(
      PropertyPayModule module, Provider<PropertyPayModel> modelProvider) {
    return new PropertyPayModule_ProvidePropertyPayModelFactory(module, modelProvider);
  }

  /** Proxies {@link PropertyPayModule#providePropertyPayModel(PropertyPayModel)}. */
  public static PropertyPayContract.Model proxyProvidePropertyPayModel(
      PropertyPayModule instance, PropertyPayModel model) {
    return Preconditions.checkNotNull(
        instance.providePropertyPayModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
