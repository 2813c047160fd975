/*
 * Builds SuggestionListAdapter. listProvider supplies the BeanList items, and
 * SuggestionListModule.provideSuggestionListAdapter pairs them with the view's activity. The list
 * is fetched on every get() before the module is called, so the adapter wraps whatever list the
 * provider returns at that moment.
 */
package com.us150804.youlife.suggestion.di.module;

import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionListEntity;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SuggestionListModule_ProvideSuggestionListAdapterFactory implements Factory<SuggestionListAdapter> {

    private final SuggestionListModule module;

    /**
     * If the component passes its activity-scoped list provider, the adapter and the code that
     * fills the list work on one shared instance.
     */
    private final Provider<List<SuggestionListEntity.BeanList>> listProvider;

    public SuggestionListModule_ProvideSuggestionListAdapterFactory(SuggestionListModule module, Provider<List<SuggestionListEntity.BeanList>> listProvider) {
        this.module = module;
        this.listProvider = listProvider;
    }

    @Override
    public SuggestionListAdapter get() {
        return provideInstance(module, listProvider);
    }

    public static SuggestionListAdapter provideInstance(SuggestionListModule module, Provider<List<SuggestionListEntity.BeanList>> listProvider) {
        return proxyProvideSuggestionListAdapter(module, listProvider.get());
    }

    public static SuggestionListModule_ProvideSuggestionListAdapterFactory create(SuggestionListModule module, Provider<List<SuggestionListEntity.BeanList>> listProvider) {
        return new SuggestionListModule_ProvideSuggestionListAdapterFactory(module, listProvider);
    }

    public static SuggestionListAdapter proxyProvideSuggestionListAdapter(SuggestionListModule instance, List<SuggestionListEntity.BeanList> list) {
        // Throws NullPointerException with this message rather than injecting a null adapter.
        return Preconditions.checkNotNull(instance.provideSuggestionListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }

}
