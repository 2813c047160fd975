/*
 * Returns the SuggestionListContract.View stored in SuggestionListModule to anything that asks for
 * it. The chain of get(), provideInstance and the proxy method adds only a null check, so every
 * caller receives the very object the module was built with.
 */
package com.us150804.youlife.suggestion.di.module;

import com.us150804.youlife.suggestion.mvp.contract.SuggestionListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestionListModule_ProvideSuggestionListViewFactory implements Factory<SuggestionListContract.View> {

    private final SuggestionListModule module;

    public SuggestionListModule_ProvideSuggestionListViewFactory(SuggestionListModule module) {
        this.module = module;
    }

    @Override
    public SuggestionListContract.View get() {
        return provideInstance(module);
    }

    public static SuggestionListContract.View provideInstance(SuggestionListModule module) {
        return proxyProvideSuggestionListView(module);
    }

    public static SuggestionListModule_ProvideSuggestionListViewFactory create(SuggestionListModule module) {
        return new SuggestionListModule_ProvideSuggestionListViewFactory(module);
    }

    public static SuggestionListContract.View proxyProvideSuggestionListView(SuggestionListModule instance) {
        // A null view passed to the module constructor surfaces here as NullPointerException with
        // this message.
        return Preconditions.checkNotNull(instance.provideSuggestionListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
