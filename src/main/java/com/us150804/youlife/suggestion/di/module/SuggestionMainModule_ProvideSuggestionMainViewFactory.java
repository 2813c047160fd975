/*
 * Hands out the suggestion screen's View by asking the held module for it on every get(), passing
 * through provideInstance and the proxy method. The module method takes no arguments, so the
 * returned View comes from the module itself. A null return is rejected with a
 * NullPointerException.
 */
package com.us150804.youlife.suggestion.di.module;

import com.us150804.youlife.suggestion.mvp.contract.SuggestionMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestionMainModule_ProvideSuggestionMainViewFactory implements Factory<SuggestionMainContract.View> {
  private final SuggestionMainModule module;

  public SuggestionMainModule_ProvideSuggestionMainViewFactory(SuggestionMainModule module) {
    this.module = module;
  }

  @Override
  public SuggestionMainContract.View get() {
    return provideInstance(module);
  }

  public static SuggestionMainContract.View provideInstance(SuggestionMainModule module) {
    return proxyProvideSuggestionMainView(module);
  }

  public static SuggestionMainModule_ProvideSuggestionMainViewFactory create(
      SuggestionMainModule module) {
    return new SuggestionMainModule_ProvideSuggestionMainViewFactory(module);
  }

  /**
   * Callable without a factory instance and applies the same null check as get().
   */
  public static SuggestionMainContract.View proxyProvideSuggestionMainView(
      SuggestionMainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSuggestionMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
