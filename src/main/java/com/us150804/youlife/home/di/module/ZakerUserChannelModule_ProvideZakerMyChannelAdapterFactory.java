/*
 * Builds ZakerMyChannelAdapter around a string list. Each get() takes the list from the stored
 * provider, passes it to provideZakerMyChannelAdapter and null-checks the adapter. The same scoped
 * adapter also feeds the drag-and-swipe callback factory.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.view.adapter.ZakerMyChannelAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ZakerUserChannelModule_ProvideZakerMyChannelAdapterFactory implements Factory<ZakerMyChannelAdapter> {
  private final ZakerUserChannelModule module;

  /**
   * Must supply the "myChannel" list. Passing the other list's provider would fill this adapter
   * with addable channels.
   */
  private final Provider<List<String>> listProvider;

  public ZakerUserChannelModule_ProvideZakerMyChannelAdapterFactory(ZakerUserChannelModule module,
      Provider<List<String>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ZakerMyChannelAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static ZakerMyChannelAdapter provideInstance(ZakerUserChannelModule module,
      Provider<List<String>> listProvider) {
    // The list is resolved before the adapter is built, once per call.
    return proxyProvideZakerMyChannelAdapter(module, listProvider.get());
  }

  public static ZakerUserChannelModule_ProvideZakerMyChannelAdapterFactory create(
      ZakerUserChannelModule module, Provider<List<String>> listProvider) {
    return new ZakerUserChannelModule_ProvideZakerMyChannelAdapterFactory(module, listProvider);
  }

  public static ZakerMyChannelAdapter proxyProvideZakerMyChannelAdapter(
      ZakerUserChannelModule instance, List<String> list) {
    // A null adapter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideZakerMyChannelAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
