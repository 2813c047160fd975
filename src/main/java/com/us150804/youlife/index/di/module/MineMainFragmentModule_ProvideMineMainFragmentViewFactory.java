/*
 * Supplies MineMainFragmentContract.View by returning whatever
 * MineMainFragmentModule.provideMineMainFragmentView gives, which is the view passed to that
 * module's constructor.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.MineMainFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineMainFragmentModule_ProvideMineMainFragmentViewFactory
    implements Factory<MineMainFragmentContract.View> {
  /**
   * The only state here; the static methods take the module as an argument instead, so they can
   * run without a factory.
   */
  private final MineMainFragmentModule module;

  public MineMainFragmentModule_ProvideMineMainFragmentViewFactory(MineMainFragmentModule module) {
    this.module = module;
  }

  @Override
  public MineMainFragmentContract.View get() {
    return provideInstance(module);
  }

  public static MineMainFragmentContract.View provideInstance(MineMainFragmentModule module) {
    return proxyProvideMineMainFragmentView(module);
  }

  public static MineMainFragmentModule_ProvideMineMainFragmentViewFactory create(
      MineMainFragmentModule module) {
    return new MineMainFragmentModule_ProvideMineMainFragmentViewFactory(module);
  }

  public static MineMainFragmentContract.View proxyProvideMineMainFragmentView(
      MineMainFragmentModule instance) {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below instead of injecting null.
    return Preconditions.checkNotNull(
        instance.provideMineMainFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
