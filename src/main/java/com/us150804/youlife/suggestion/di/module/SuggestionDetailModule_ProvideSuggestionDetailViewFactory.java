/*
 * Hands the detail view stored in SuggestionDetailModule to anything that needs
 * SuggestionDetailContract.View. get() and provideInstance both end in the proxy method, so every
 * path returns the same object the module was built with.
 */
package com.us150804.youlife.suggestion.di.module;

import com.us150804.youlife.suggestion.mvp.contract.SuggestionDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestionDetailModule_ProvideSuggestionDetailViewFactory implements Factory<SuggestionDetailContract.View> {

    private final SuggestionDetailModule module;

    public SuggestionDetailModule_ProvideSuggestionDetailViewFactory(SuggestionDetailModule module) {
        this.module = module;
    }

    @Override
    public SuggestionDetailContract.View get() {
        return provideInstance(module);
    }

    public static SuggestionDetailContract.View provideInstance(SuggestionDetailModule module) {
        return proxyProvideSuggestionDetailView(module);
    }

    public static SuggestionDetailModule_ProvideSuggestionDetailViewFactory create(SuggestionDetailModule module) {
        return new SuggestionDetailModule_ProvideSuggestionDetailViewFactory(module);
    }

    public static SuggestionDetailContract.View proxyProvideSuggestionDetailView(SuggestionDetailModule instance) {
        // A module built with a null view makes this throw NullPointerException at injection time,
        // instead of failing later at first use.
        return Preconditions.checkNotNull(instance.provideSuggestionDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
