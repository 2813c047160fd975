/*
 * Builds ZakerCanBeAddChannelAdapter from a string list. Each get() pulls the list from the stored
 * provider and passes it to the module's provideZakerCanBeAddChannelAdapter, then null-checks the
 * adapter that comes back.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.view.adapter.ZakerCanBeAddChannelAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ZakerUserChannelModule_ProvideZakerCanBeAddChannelAdapterFactory implements Factory<ZakerCanBeAddChannelAdapter> {
  private final ZakerUserChannelModule module;

  /**
   * The field type does not carry the qualifier. The caller of create must pass the
   * "canBeAddChannel" list provider, otherwise this adapter would display the "myChannel" list.
   */
  private final Provider<List<String>> listProvider;

  public ZakerUserChannelModule_ProvideZakerCanBeAddChannelAdapterFactory(
      ZakerUserChannelModule module, Provider<List<String>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ZakerCanBeAddChannelAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static ZakerCanBeAddChannelAdapter provideInstance(ZakerUserChannelModule module,
      Provider<List<String>> listProvider) {
    // The list is fetched once per call and handed to the adapter. The adapter then shows whatever
    // that list holds.
    return proxyProvideZakerCanBeAddChannelAdapter(module, listProvider.get());
  }

  public static ZakerUserChannelModule_ProvideZakerCanBeAddChannelAdapterFactory create(
      ZakerUserChannelModule module, Provider<List<String>> listProvider) {
    return new ZakerUserChannelModule_ProvideZakerCanBeAddChannelAdapterFactory(module, listProvider);
  }

  public static ZakerCanBeAddChannelAdapter proxyProvideZakerCanBeAddChannelAdapter(
      ZakerUserChannelModule instance, List<String> list) {
    // A null adapter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideZakerCanBeAddChannelAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
