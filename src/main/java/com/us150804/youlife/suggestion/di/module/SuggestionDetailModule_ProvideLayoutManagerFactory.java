/*
 * Supplies the detail screen's RecyclerView.LayoutManager by delegating to
 * SuggestionDetailModule.provideLayoutManager. get() runs provideInstance, which calls the proxy
 * method. Each call builds a new manager, so reusing one depends on the component's scoping around
 * this factory.
 */
package com.us150804.youlife.suggestion.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestionDetailModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {

    private final SuggestionDetailModule module;

    public SuggestionDetailModule_ProvideLayoutManagerFactory(SuggestionDetailModule module) {
        this.module = module;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideInstance(module);
    }

    public static RecyclerView.LayoutManager provideInstance(SuggestionDetailModule module) {
        return proxyProvideLayoutManager(module);
    }

    public static SuggestionDetailModule_ProvideLayoutManagerFactory create(SuggestionDetailModule module) {
        return new SuggestionDetailModule_ProvideLayoutManagerFactory(module);
    }

    public static RecyclerView.LayoutManager proxyProvideLayoutManager(SuggestionDetailModule instance) {
        // A null result throws NullPointerException with this message instead of reaching the
        // RecyclerView.
        return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
