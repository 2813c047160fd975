/*
 * Hands out the LinearLayoutManager that MeBalanceModule provides: get() delegates through
 * provideInstance to proxyProvideLayoutManager, which calls the module and refuses null.
 */
package com.us150804.youlife.mine.di.module;

import android.support.v7.widget.LinearLayoutManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeBalanceModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  /**
   * The one module every call uses; this class keeps no manager of its own, so each get() calls
   * provideLayoutManager again.
   */
  private final MeBalanceModule module;

  public MeBalanceModule_ProvideLayoutManagerFactory(MeBalanceModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module);
  }

  public static LinearLayoutManager provideInstance(MeBalanceModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static MeBalanceModule_ProvideLayoutManagerFactory create(MeBalanceModule module) {
    return new MeBalanceModule_ProvideLayoutManagerFactory(module);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(MeBalanceModule instance) {
    // A null layout manager fails here with NullPointerException rather than later.
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
