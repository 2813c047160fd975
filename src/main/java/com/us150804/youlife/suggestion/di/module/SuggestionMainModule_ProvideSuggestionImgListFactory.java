/*
 * Supplies the image path list for injection by calling provideSuggestionImgList on the held
 * module each time get() runs, with no caching at this level. A null result from the module is
 * rejected with a NullPointerException carrying the message below.
 */
package com.us150804.youlife.suggestion.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class SuggestionMainModule_ProvideSuggestionImgListFactory implements Factory<ArrayList<String>> {
  private final SuggestionMainModule module;

  public SuggestionMainModule_ProvideSuggestionImgListFactory(SuggestionMainModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<String> get() {
    return provideInstance(module);
  }

  public static ArrayList<String> provideInstance(SuggestionMainModule module) {
    return proxyProvideSuggestionImgList(module);
  }

  public static SuggestionMainModule_ProvideSuggestionImgListFactory create(
      SuggestionMainModule module) {
    return new SuggestionMainModule_ProvideSuggestionImgListFactory(module);
  }

  /**
   * Static entry that lets callers invoke the module method directly while still applying the same
   * null check as get().
   */
  public static ArrayList<String> proxyProvideSuggestionImgList(SuggestionMainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSuggestionImgList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
