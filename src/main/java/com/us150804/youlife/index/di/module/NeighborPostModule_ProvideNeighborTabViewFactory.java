/*
 * Supplies NeighborPostContract.View by calling provideNeighborTabView on the held
 * NeighborPostModule each time get() runs, which returns the view given to that module's
 * constructor.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.NeighborPostContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeighborPostModule_ProvideNeighborTabViewFactory
    implements Factory<NeighborPostContract.View> {
  private final NeighborPostModule module;

  public NeighborPostModule_ProvideNeighborTabViewFactory(NeighborPostModule module) {
    this.module = module;
  }

  @Override
  public NeighborPostContract.View get() {
    return provideInstance(module);
  }

  public static NeighborPostContract.View provideInstance(NeighborPostModule module) {
    return proxyProvideNeighborTabView(module);
  }

  /**
   * Builds a factory bound to one module; every get() on it reads that module's stored view.
   */
  public static NeighborPostModule_ProvideNeighborTabViewFactory create(
      NeighborPostModule module) {
    return new NeighborPostModule_ProvideNeighborTabViewFactory(module);
  }

  public static NeighborPostContract.View proxyProvideNeighborTabView(NeighborPostModule instance) {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideNeighborTabView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
