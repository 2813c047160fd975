/*
 * Supplies IntegralListContract.View, the view IntegralListModule was constructed with. The call
 * path is get(), then provideInstance, then the static proxy, which invokes the module method and
 * guards its result.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.IntegralListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralListModule_ProvideIntegralListViewFactory implements Factory<IntegralListContract.View> {
  private final IntegralListModule module;

  public IntegralListModule_ProvideIntegralListViewFactory(IntegralListModule module) {
    this.module = module;
  }

  @Override
  public IntegralListContract.View get() {
    return provideInstance(module);
  }

  public static IntegralListContract.View provideInstance(IntegralListModule module) {
    return proxyProvideIntegralListView(module);
  }

  public static IntegralListModule_ProvideIntegralListViewFactory create(
      IntegralListModule module) {
    return new IntegralListModule_ProvideIntegralListViewFactory(module);
  }

  public static IntegralListContract.View proxyProvideIntegralListView(
      IntegralListModule instance) {
    // Throws a NullPointerException if the module holds a null view, so injection fails at this
    // point.
    return Preconditions.checkNotNull(instance.provideIntegralListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
