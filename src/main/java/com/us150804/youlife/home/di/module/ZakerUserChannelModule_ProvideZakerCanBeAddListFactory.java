/*
 * Supplies the "canBeAddChannel" string list from ZakerUserChannelModule. The module creates a new
 * empty ArrayList per call, so sharing one list comes only from activity scoping applied outside
 * this class.
 */
package com.us150804.youlife.home.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ZakerUserChannelModule_ProvideZakerCanBeAddListFactory implements Factory<List<String>> {
  private final ZakerUserChannelModule module;

  public ZakerUserChannelModule_ProvideZakerCanBeAddListFactory(ZakerUserChannelModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return provideInstance(module);
  }

  public static List<String> provideInstance(ZakerUserChannelModule module) {
    // Each call reaches the module, so calling this directly twice gives two separate empty lists.
    return proxyProvideZakerCanBeAddList(module);
  }

  public static ZakerUserChannelModule_ProvideZakerCanBeAddListFactory create(
      ZakerUserChannelModule module) {
    return new ZakerUserChannelModule_ProvideZakerCanBeAddListFactory(module);
  }

  public static List<String> proxyProvideZakerCanBeAddList(ZakerUserChannelModule instance) {
    // The module never returns null here, so this check only guards against changes to that
    // method.
    return Preconditions.checkNotNull(instance.provideZakerCanBeAddList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
