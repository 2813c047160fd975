/*
 * Supplies SuggestionDetailContract.Model by taking a SuggestionDetailModel from modelProvider and
 * passing it through SuggestionDetailModule.provideSuggestionDetailModel. get() goes through
 * provideInstance to the proxy method, which also null-checks the result.
 */
package com.us150804.youlife.suggestion.di.module;

import com.us150804.youlife.suggestion.mvp.contract.SuggestionDetailContract;
import com.us150804.youlife.suggestion.mvp.model.SuggestionDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestionDetailModule_ProvideSuggestionDetailModelFactory implements Factory<SuggestionDetailContract.Model> {

    private final SuggestionDetailModule module;

    /**
     * Asked once per get() call; whether that yields a fresh or a shared model is decided by the
     * provider the component passes in.
     */
    private final Provider<SuggestionDetailModel> modelProvider;

    public SuggestionDetailModule_ProvideSuggestionDetailModelFactory(SuggestionDetailModule module, Provider<SuggestionDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SuggestionDetailContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SuggestionDetailContract.Model provideInstance(SuggestionDetailModule module, Provider<SuggestionDetailModel> modelProvider) {
        // Resolves the model first, so a failure while building it surfaces here before the module
        // is called.
        return proxyProvideSuggestionDetailModel(module, modelProvider.get());
    }

    public static SuggestionDetailModule_ProvideSuggestionDetailModelFactory create(SuggestionDetailModule module, Provider<SuggestionDetailModel> modelProvider) {
        return new SuggestionDetailModule_ProvideSuggestionDetailModelFactory(module, modelProvider);
    }

    public static SuggestionDetailContract.Model proxyProvideSuggestionDetailModel(SuggestionDetailModule instance, SuggestionDetailModel model) {
        // The module returns its argument unchanged, so this check fails only if the provider
        // handed back null.
        return Preconditions.checkNotNull(instance.provideSuggestionDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

}
