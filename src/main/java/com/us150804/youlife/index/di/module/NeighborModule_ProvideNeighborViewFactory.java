/*
 * Supplies NeighborContract.View by asking the held NeighborModule for its view on every get(),
 * routed through provideInstance and proxyProvideNeighborView.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.NeighborContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeighborModule_ProvideNeighborViewFactory
    implements Factory<NeighborContract.View> {
  private final NeighborModule module;

  public NeighborModule_ProvideNeighborViewFactory(NeighborModule module) {
    this.module = module;
  }

  @Override
  public NeighborContract.View get() {
    return provideInstance(module);
  }

  public static NeighborContract.View provideInstance(NeighborModule module) {
    return proxyProvideNeighborView(module);
  }

  /**
   * Builds a factory bound to one module; every get() on it reads that same module's view.
   */
  public static NeighborModule_ProvideNeighborViewFactory create(NeighborModule module) {
    return new NeighborModule_ProvideNeighborViewFactory(module);
  }

  public static NeighborContract.View proxyProvideNeighborView(NeighborModule instance) {
    // A null view throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideNeighborView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
