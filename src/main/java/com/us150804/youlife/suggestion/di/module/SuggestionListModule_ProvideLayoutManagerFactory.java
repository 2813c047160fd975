/*
 * Provides the list screen's RecyclerView.LayoutManager by calling
 * SuggestionListModule.provideLayoutManager through get(), provideInstance and the proxy method.
 * Each call creates a new LinearLayoutManager, so having one manager per activity relies on the
 * component's scoping.
 */
package com.us150804.youlife.suggestion.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestionListModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {

    private final SuggestionListModule module;

    public SuggestionListModule_ProvideLayoutManagerFactory(SuggestionListModule module) {
        this.module = module;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideInstance(module);
    }

    public static RecyclerView.LayoutManager provideInstance(SuggestionListModule module) {
        return proxyProvideLayoutManager(module);
    }

    public static SuggestionListModule_ProvideLayoutManagerFactory create(SuggestionListModule module) {
        return new SuggestionListModule_ProvideLayoutManagerFactory(module);
    }

    public static RecyclerView.LayoutManager proxyProvideLayoutManager(SuggestionListModule instance) {
        // A null manager throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
