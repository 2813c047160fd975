/*
 * Exposes the view that MeBalanceModule returns as the MeBalanceContract.View binding; get(),
 * provideInstance and proxyProvideMeBalanceView form a straight chain ending in the module call
 * and a null check.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.MeBalanceContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeBalanceModule_ProvideMeBalanceViewFactory implements Factory<MeBalanceContract.View> {
  /**
   * Same module for every call, set once in the constructor.
   */
  private final MeBalanceModule module;

  public MeBalanceModule_ProvideMeBalanceViewFactory(MeBalanceModule module) {
    this.module = module;
  }

  @Override
  public MeBalanceContract.View get() {
    return provideInstance(module);
  }

  public static MeBalanceContract.View provideInstance(MeBalanceModule module) {
    return proxyProvideMeBalanceView(module);
  }

  public static MeBalanceModule_ProvideMeBalanceViewFactory create(MeBalanceModule module) {
    return new MeBalanceModule_ProvideMeBalanceViewFactory(module);
  }

  public static MeBalanceContract.View proxyProvideMeBalanceView(MeBalanceModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMeBalanceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
