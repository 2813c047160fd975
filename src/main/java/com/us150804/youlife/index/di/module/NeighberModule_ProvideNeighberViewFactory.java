/*
 * Supplies NeighberContract.View by asking the held NeighberModule for its view on every get(),
 * routed through provideInstance and proxyProvideNeighberView.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.NeighberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeighberModule_ProvideNeighberViewFactory
    implements Factory<NeighberContract.View> {
  private final NeighberModule module;

  public NeighberModule_ProvideNeighberViewFactory(NeighberModule module) {
    this.module = module;
  }

  @Override
  public NeighberContract.View get() {
    return provideInstance(module);
  }

  public static NeighberContract.View provideInstance(NeighberModule module) {
    return proxyProvideNeighberView(module);
  }

  /**
   * Builds a factory bound to one module; every get() on it reads that same module's view.
   */
  public static NeighberModule_ProvideNeighberViewFactory create(NeighberModule module) {
    return new NeighberModule_ProvideNeighberViewFactory(module);
  }

  public static NeighberContract.View proxyProvideNeighberView(NeighberModule instance) {
    // A null view throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideNeighberView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
