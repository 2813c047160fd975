/*
 * Yields PropertyPayDetailContract.Model by fetching a PropertyPayDetailModel from its provider
 * and routing it through PropertyPayDetailModule.providePropertyPayDetailModel. A factory made by
 * create serves get, while provideInstance and proxyProvidePropertyPayDetailModel perform the same
 * steps statically. Whenever the module method returns null, each path throws NullPointerException
 * carrying the @Provides message.
 */
package com.us150804.youlife.propertypay.di.module;

import com.us150804.youlife.propertypay.mvp.contract.PropertyPayDetailContract;
import com.us150804.youlife.propertypay.mvp.model.PropertyPayDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PropertyPayDetailModule_ProvidePropertyPayDetailModelFactory implements Factory<PropertyPayDetailContract.Model> {
  private final PropertyPayDetailModule module;

  /**
   * Asked on every get; repeated calls yield one shared model only if the provider itself caches.
   */
  private final Provider<PropertyPayDetailModel> modelProvider;

  public PropertyPayDetailModule_ProvidePropertyPayDetailModelFactory(
      PropertyPayDetailModule module, Provider<PropertyPayDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Keeps no result of its own, so every call goes back to the provider and checks for null again.
   */
  @Override
  public PropertyPayDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.providePropertyPayDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the provider exactly once and delegates, keeping the null check in the proxy.
   */
  public static PropertyPayDetailContract.Model provideInstance(
      PropertyPayDetailModule module, Provider<PropertyPayDetailModel> modelProvider) {
    return proxyProvidePropertyPayDetailModel(module, modelProvider.get());
  }

  public static PropertyPayDetailModule_ProvidePropertyPayDetailModelFactory create(
      PropertyPayDetailModule module, Provider<PropertyPayDetailModel> modelProvider) {
    return new PropertyPayDetailModule_ProvidePropertyPayDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link PropertyPayDetailModule#providePropertyPayDetailModel(PropertyPayDetailModel)}. */
  public static PropertyPayDetailContract.Model proxyProvidePropertyPayDetailModel(
      PropertyPayDetailModule instance, PropertyPayDetailModel model) {
    return Preconditions.checkNotNull(
        instance.providePropertyPayDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
