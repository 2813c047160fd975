/*
 * Supplies the List<HashMap<String, Object>> that backs the upload-picture adapter by calling
 * SuggestionMainModule.provideSuggestionDataPicList, which returns a new empty list. Each call
 * builds a new list, so the adapter and the activity share one list only through the component's
 * activity scope.
 */
package com.us150804.youlife.suggestion.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.List;

public final class SuggestionMainModule_ProvideSuggestionDataPicListFactory implements Factory<List<HashMap<String, Object>>> {

    private final SuggestionMainModule module;

    public SuggestionMainModule_ProvideSuggestionDataPicListFactory(SuggestionMainModule module) {
        this.module = module;
    }

    @Override
    public List<HashMap<String, Object>> get() {
        return provideInstance(module);
    }

    public static List<HashMap<String, Object>> provideInstance(SuggestionMainModule module) {
        return proxyProvideSuggestionDataPicList(module);
    }

    public static SuggestionMainModule_ProvideSuggestionDataPicListFactory create(SuggestionMainModule module) {
        return new SuggestionMainModule_ProvideSuggestionDataPicListFactory(module);
    }

    public static List<HashMap<String, Object>> proxyProvideSuggestionDataPicList(SuggestionMainModule instance) {
        // Null check for the non-@Nullable rule; a fresh ArrayList always passes.
        return Preconditions.checkNotNull(instance.provideSuggestionDataPicList(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
