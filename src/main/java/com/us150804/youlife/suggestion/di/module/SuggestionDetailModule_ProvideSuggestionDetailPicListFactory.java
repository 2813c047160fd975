/*
 * Supplies the detail screen's picture list by calling
 * SuggestionDetailModule.provideSuggestionDetailPicList, which returns a new empty ArrayList on
 * each call. Any sharing of that list between the adapter and other consumers comes from the
 * component's activity scope wrapped around this factory, not from the factory itself.
 */
package com.us150804.youlife.suggestion.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SuggestionDetailModule_ProvideSuggestionDetailPicListFactory implements Factory<List<String>> {

    private final SuggestionDetailModule module;

    public SuggestionDetailModule_ProvideSuggestionDetailPicListFactory(SuggestionDetailModule module) {
        this.module = module;
    }

    @Override
    public List<String> get() {
        return provideInstance(module);
    }

    public static List<String> provideInstance(SuggestionDetailModule module) {
        return proxyProvideSuggestionDetailPicList(module);
    }

    public static SuggestionDetailModule_ProvideSuggestionDetailPicListFactory create(SuggestionDetailModule module) {
        return new SuggestionDetailModule_ProvideSuggestionDetailPicListFactory(module);
    }

    public static List<String> proxyProvideSuggestionDetailPicList(SuggestionDetailModule instance) {
        // Enforces the non-@Nullable rule; a new ArrayList is never null.
        return Preconditions.checkNotNull(instance.provideSuggestionDetailPicList(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
