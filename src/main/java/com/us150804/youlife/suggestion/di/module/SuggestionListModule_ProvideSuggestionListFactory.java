/*
 * Supplies the list screen's BeanList collection through
 * SuggestionListModule.provideSuggestionList, which starts each list empty. get() runs
 * provideInstance and then the proxy method. This factory keeps no instance, so a single shared
 * list per screen comes from the component's activity scope.
 */
package com.us150804.youlife.suggestion.di.module;

import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionListEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SuggestionListModule_ProvideSuggestionListFactory implements Factory<List<SuggestionListEntity.BeanList>> {

    private final SuggestionListModule module;

    public SuggestionListModule_ProvideSuggestionListFactory(SuggestionListModule module) {
        this.module = module;
    }

    @Override
    public List<SuggestionListEntity.BeanList> get() {
        return provideInstance(module);
    }

    public static List<SuggestionListEntity.BeanList> provideInstance(SuggestionListModule module) {
        return proxyProvideSuggestionList(module);
    }

    public static SuggestionListModule_ProvideSuggestionListFactory create(SuggestionListModule module) {
        return new SuggestionListModule_ProvideSuggestionListFactory(module);
    }

    public static List<SuggestionListEntity.BeanList> proxyProvideSuggestionList(SuggestionListModule instance) {
        // Enforces the non-@Nullable rule; the new ArrayList is never null, so the check does not
        // trip here.
        return Preconditions.checkNotNull(instance.provideSuggestionList(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
