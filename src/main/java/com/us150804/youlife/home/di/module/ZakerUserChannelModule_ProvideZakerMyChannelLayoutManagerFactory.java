/*
 * Supplies the three-column grid for the "myChannel" list. Each get() is delegated through
 * provideInstance to the module's provideZakerMyChannelLayoutManager, and the result is
 * null-checked.
 */
package com.us150804.youlife.home.di.module;

import android.support.v7.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZakerUserChannelModule_ProvideZakerMyChannelLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final ZakerUserChannelModule module;

  public ZakerUserChannelModule_ProvideZakerMyChannelLayoutManagerFactory(
      ZakerUserChannelModule module) {
    this.module = module;
  }

  @Override
  public GridLayoutManager get() {
    return provideInstance(module);
  }

  public static GridLayoutManager provideInstance(ZakerUserChannelModule module) {
    // This reaches view.getActivity() inside the module, so it fails if the module's view is null.
    return proxyProvideZakerMyChannelLayoutManager(module);
  }

  public static ZakerUserChannelModule_ProvideZakerMyChannelLayoutManagerFactory create(
      ZakerUserChannelModule module) {
    return new ZakerUserChannelModule_ProvideZakerMyChannelLayoutManagerFactory(module);
  }

  public static GridLayoutManager proxyProvideZakerMyChannelLayoutManager(
      ZakerUserChannelModule instance) {
    // A null layout manager from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideZakerMyChannelLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
