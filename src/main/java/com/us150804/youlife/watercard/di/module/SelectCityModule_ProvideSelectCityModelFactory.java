/*
 * Builds SelectCityContract.Model for Dagger: get() obtains a SelectCityModel from the provider,
 * routes it through the module's provide method and refuses a null result. Static create
 * constructs the factory, and provideInstance plus the proxy method let a component run the same
 * path directly.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.SelectCityContract;
import com.us150804.youlife.watercard.mvp.model.SelectCityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 呼叫SelectCityModule.provideSelectCityModel()方法獲取一個物件
 */
public final class SelectCityModule_ProvideSelectCityModelFactory implements Factory<SelectCityContract.Model> {
  private final SelectCityModule module;

  /**
   * Consulted on each get(); the factory itself holds no instance.
   */
  private final Provider<SelectCityModel> modelProvider;

  public SelectCityModule_ProvideSelectCityModelFactory(
      SelectCityModule module, Provider<SelectCityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectCityContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SelectCityContract.Model provideInstance(
      SelectCityModule module, Provider<SelectCityModel> modelProvider) {
    // The provider runs before the module method, so model construction errors appear first.
    return proxyProvideSelectCityModel(module, modelProvider.get());
  }

  public static SelectCityModule_ProvideSelectCityModelFactory create(
      SelectCityModule module, Provider<SelectCityModel> modelProvider) {
    return new SelectCityModule_ProvideSelectCityModelFactory(module, modelProvider);
  }

  public static SelectCityContract.Model proxyProvideSelectCityModel(
      SelectCityModule instance, SelectCityModel model) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSelectCityModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
