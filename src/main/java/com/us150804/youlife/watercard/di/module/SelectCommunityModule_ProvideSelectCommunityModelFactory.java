/*
 * Provides SelectCommunityContract.Model to Dagger. On each get() it asks the provider for a
 * SelectCommunityModel, passes it to the module's provide method and checks that the returned
 * value is non-null. The static create builds a factory from a module and provider, while
 * provideInstance and the proxy method perform the same steps with no factory instance.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.SelectCommunityContract;
import com.us150804.youlife.watercard.mvp.model.SelectCommunityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 呼叫SelectCommunityModule.provideSelectCommunityModel()方法獲取一個物件
 */
public final class SelectCommunityModule_ProvideSelectCommunityModelFactory implements Factory<SelectCommunityContract.Model> {
  private final SelectCommunityModule module;

  /**
   * Called on every get(); this class keeps no model between calls.
   */
  private final Provider<SelectCommunityModel> modelProvider;

  public SelectCommunityModule_ProvideSelectCommunityModelFactory(
      SelectCommunityModule module, Provider<SelectCommunityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectCommunityContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SelectCommunityContract.Model provideInstance(
      SelectCommunityModule module, Provider<SelectCommunityModel> modelProvider) {
    // The model comes from the provider before the module is called, so a failure while building
    // it surfaces at this point.
    return proxyProvideSelectCommunityModel(module, modelProvider.get());
  }

  public static SelectCommunityModule_ProvideSelectCommunityModelFactory create(
      SelectCommunityModule module, Provider<SelectCommunityModel> modelProvider) {
    return new SelectCommunityModule_ProvideSelectCommunityModelFactory(module, modelProvider);
  }

  public static SelectCommunityContract.Model proxyProvideSelectCommunityModel(
      SelectCommunityModule instance, SelectCommunityModel model) {
    // Converts a null return from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSelectCommunityModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
