/*
 * Exposes AppComponent to injection by calling SuggestionMainModule.provideAppComponent, which
 * looks it up from the view's activity. get() goes through provideInstance to the proxy method,
 * and this factory caches nothing.
 */
package com.us150804.youlife.suggestion.di.module;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestionMainModule_ProvideAppComponentFactory implements Factory<AppComponent> {

    private final SuggestionMainModule module;

    public SuggestionMainModule_ProvideAppComponentFactory(SuggestionMainModule module) {
        this.module = module;
    }

    @Override
    public AppComponent get() {
        return provideInstance(module);
    }

    public static AppComponent provideInstance(SuggestionMainModule module) {
        return proxyProvideAppComponent(module);
    }

    public static SuggestionMainModule_ProvideAppComponentFactory create(SuggestionMainModule module) {
        return new SuggestionMainModule_ProvideAppComponentFactory(module);
    }

    public static AppComponent proxyProvideAppComponent(SuggestionMainModule instance) {
        // If the lookup returns null, injection stops here with NullPointerException and this
        // message.
        return Preconditions.checkNotNull(instance.provideAppComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
