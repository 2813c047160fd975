/*
 * Creates the adapter for uploaded pictures by taking a list of HashMap<String, Object> rows from
 * its provider and passing it to the module's provideUploadPicAdapter. Each get() queries the list
 * provider again and calls the module again, so whether successive adapters share one list depends
 * on how that provider is bound. A null adapter from the module is rejected with a
 * NullPointerException.
 */
package com.us150804.youlife.suggestion.di.module;

import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionMainUploadPicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

public final class SuggestionMainModule_ProvideUploadPicAdapterFactory implements Factory<SuggestionMainUploadPicAdapter> {
  private final SuggestionMainModule module;

  /**
   * Source of the row list handed to the adapter; it is read only when an adapter is built, not
   * when the factory is constructed.
   */
  private final Provider<List<HashMap<String, Object>>> listProvider;

  public SuggestionMainModule_ProvideUploadPicAdapterFactory(
      SuggestionMainModule module, Provider<List<HashMap<String, Object>>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public SuggestionMainUploadPicAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static SuggestionMainUploadPicAdapter provideInstance(
      SuggestionMainModule module, Provider<List<HashMap<String, Object>>> listProvider) {
    return proxyProvideUploadPicAdapter(module, listProvider.get());
  }

  public static SuggestionMainModule_ProvideUploadPicAdapterFactory create(
      SuggestionMainModule module, Provider<List<HashMap<String, Object>>> listProvider) {
    return new SuggestionMainModule_ProvideUploadPicAdapterFactory(module, listProvider);
  }

  public static SuggestionMainUploadPicAdapter proxyProvideUploadPicAdapter(
      SuggestionMainModule instance, List<HashMap<String, Object>> list) {
    return Preconditions.checkNotNull(
        instance.provideUploadPicAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
