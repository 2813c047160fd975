/*
 * Builds the suggestion screen's Model by fetching a SuggestionMainModel from its provider and
 * passing it to the module's provideSuggestionMainModel, which returns it as the contract's Model
 * type. get() routes through provideInstance to the proxy method, so the provider is queried and
 * the module called again on every get(). Any reuse of one model depends on how the provider is
 * bound or scoped.
 */
package com.us150804.youlife.suggestion.di.module;

import com.us150804.youlife.suggestion.mvp.contract.SuggestionMainContract;
import com.us150804.youlife.suggestion.mvp.model.SuggestionMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestionMainModule_ProvideSuggestionMainModelFactory implements Factory<SuggestionMainContract.Model> {
  private final SuggestionMainModule module;

  private final Provider<SuggestionMainModel> modelProvider;

  public SuggestionMainModule_ProvideSuggestionMainModelFactory(
      SuggestionMainModule module, Provider<SuggestionMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SuggestionMainContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SuggestionMainContract.Model provideInstance(
      SuggestionMainModule module, Provider<SuggestionMainModel> modelProvider) {
    // The provider is resolved before the module is called, so a failure while building the model
    // surfaces before the null check runs.
    return proxyProvideSuggestionMainModel(module, modelProvider.get());
  }

  public static SuggestionMainModule_ProvideSuggestionMainModelFactory create(
      SuggestionMainModule module, Provider<SuggestionMainModel> modelProvider) {
    return new SuggestionMainModule_ProvideSuggestionMainModelFactory(module, modelProvider);
  }

  public static SuggestionMainContract.Model proxyProvideSuggestionMainModel(
      SuggestionMainModule instance, SuggestionMainModel model) {
    return Preconditions.checkNotNull(
        instance.provideSuggestionMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
