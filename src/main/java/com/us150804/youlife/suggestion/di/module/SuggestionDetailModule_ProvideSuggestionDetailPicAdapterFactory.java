/*
 * Builds the detail picture adapter. listProvider supplies the List<String>, and
 * SuggestionDetailModule.provideSuggestionDetailPicAdapter wraps that list with the view's
 * activity. get() reaches the module through provideInstance and the proxy method, and the static
 * entry points work without a factory instance.
 */
package com.us150804.youlife.suggestion.di.module;

import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionDetailPicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SuggestionDetailModule_ProvideSuggestionDetailPicAdapterFactory implements Factory<SuggestionDetailPicAdapter> {

    private final SuggestionDetailModule module;

    /**
     * When this is the component's scoped list provider, the adapter shares one list with every
     * other consumer in that component.
     */
    private final Provider<List<String>> listProvider;

    public SuggestionDetailModule_ProvideSuggestionDetailPicAdapterFactory(SuggestionDetailModule module, Provider<List<String>> listProvider) {
        this.module = module;
        this.listProvider = listProvider;
    }

    @Override
    public SuggestionDetailPicAdapter get() {
        return provideInstance(module, listProvider);
    }

    public static SuggestionDetailPicAdapter provideInstance(SuggestionDetailModule module, Provider<List<String>> listProvider) {
        return proxyProvideSuggestionDetailPicAdapter(module, listProvider.get());
    }

    public static SuggestionDetailModule_ProvideSuggestionDetailPicAdapterFactory create(SuggestionDetailModule module, Provider<List<String>> listProvider) {
        return new SuggestionDetailModule_ProvideSuggestionDetailPicAdapterFactory(module, listProvider);
    }

    public static SuggestionDetailPicAdapter proxyProvideSuggestionDetailPicAdapter(SuggestionDetailModule instance, List<String> list) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideSuggestionDetailPicAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }

}
