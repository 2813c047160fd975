/*
 * Binds SuggestionListContract.Model to a SuggestionListModel. Each get() pulls a model from
 * modelProvider and passes it through SuggestionListModule.provideSuggestionListModel, which
 * returns it unchanged. The static create, provideInstance and proxy methods let the same steps
 * run with or without a factory instance.
 */
package com.us150804.youlife.suggestion.di.module;

import com.us150804.youlife.suggestion.mvp.contract.SuggestionListContract;
import com.us150804.youlife.suggestion.mvp.model.SuggestionListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestionListModule_ProvideSuggestionListModelFactory implements Factory<SuggestionListContract.Model> {

    private final SuggestionListModule module;

    /**
     * Consulted on every get(); whether models are fresh or shared depends on the provider passed
     * in.
     */
    private final Provider<SuggestionListModel> modelProvider;

    public SuggestionListModule_ProvideSuggestionListModelFactory(SuggestionListModule module, Provider<SuggestionListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SuggestionListContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SuggestionListContract.Model provideInstance(SuggestionListModule module, Provider<SuggestionListModel> modelProvider) {
        return proxyProvideSuggestionListModel(module, modelProvider.get());
    }

    public static SuggestionListModule_ProvideSuggestionListModelFactory create(SuggestionListModule module, Provider<SuggestionListModel> modelProvider) {
        return new SuggestionListModule_ProvideSuggestionListModelFactory(module, modelProvider);
    }

    public static SuggestionListContract.Model proxyProvideSuggestionListModel(SuggestionListModule instance, SuggestionListModel model) {
        // Fails with NullPointerException only if the provider supplied null, since the module
        // returns its argument.
        return Preconditions.checkNotNull(instance.provideSuggestionListModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

}
