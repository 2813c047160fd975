/*
 * Supplies the user's channel list as a List<String> by calling the module's
 * provideZakerMyChannelList on every get(); this factory caches nothing. If the module returns
 * null, Dagger's checkNotNull throws a NullPointerException with the message below.
 */
package com.us150804.youlife.home.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ZakerUserChannelModule_ProvideZakerMyChannelListFactory implements Factory<List<String>> {
  private final ZakerUserChannelModule module;

  public ZakerUserChannelModule_ProvideZakerMyChannelListFactory(ZakerUserChannelModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return provideInstance(module);
  }

  public static List<String> provideInstance(ZakerUserChannelModule module) {
    return proxyProvideZakerMyChannelList(module);
  }

  public static ZakerUserChannelModule_ProvideZakerMyChannelListFactory create(
      ZakerUserChannelModule module) {
    return new ZakerUserChannelModule_ProvideZakerMyChannelListFactory(module);
  }

  /**
   * Static so code holding only the module can run the same provision, with the same null check,
   * without first building a factory.
   */
  public static List<String> proxyProvideZakerMyChannelList(ZakerUserChannelModule instance) {
    return Preconditions.checkNotNull(instance.provideZakerMyChannelList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
