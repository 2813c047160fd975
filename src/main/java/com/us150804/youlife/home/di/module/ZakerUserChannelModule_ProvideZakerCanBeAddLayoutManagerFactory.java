/*
 * Supplies the three-column grid for the "canBeAddChannel" list. It delegates each get() through
 * provideInstance to the module's provideZakerCanBeAddLayoutManager and null-checks the result.
 */
package com.us150804.youlife.home.di.module;

import android.support.v7.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZakerUserChannelModule_ProvideZakerCanBeAddLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final ZakerUserChannelModule module;

  public ZakerUserChannelModule_ProvideZakerCanBeAddLayoutManagerFactory(
      ZakerUserChannelModule module) {
    this.module = module;
  }

  @Override
  public GridLayoutManager get() {
    return provideInstance(module);
  }

  public static GridLayoutManager provideInstance(ZakerUserChannelModule module) {
    // The module method calls view.getActivity(), so the module's view must be non-null before
    // this runs.
    return proxyProvideZakerCanBeAddLayoutManager(module);
  }

  public static ZakerUserChannelModule_ProvideZakerCanBeAddLayoutManagerFactory create(
      ZakerUserChannelModule module) {
    return new ZakerUserChannelModule_ProvideZakerCanBeAddLayoutManagerFactory(module);
  }

  public static GridLayoutManager proxyProvideZakerCanBeAddLayoutManager(
      ZakerUserChannelModule instance) {
    // A null layout manager from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideZakerCanBeAddLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
