/*
 * Supplies IntegralTaskContract.View from IntegralTaskModule, which returns the view handed to its
 * constructor. get(), provideInstance and the static proxy form one chain that ends in the module
 * call plus a null check.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.IntegralTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralTaskModule_ProvideIntegralTaskViewFactory implements Factory<IntegralTaskContract.View> {
  private final IntegralTaskModule module;

  public IntegralTaskModule_ProvideIntegralTaskViewFactory(IntegralTaskModule module) {
    this.module = module;
  }

  @Override
  public IntegralTaskContract.View get() {
    return provideInstance(module);
  }

  public static IntegralTaskContract.View provideInstance(IntegralTaskModule module) {
    return proxyProvideIntegralTaskView(module);
  }

  public static IntegralTaskModule_ProvideIntegralTaskViewFactory create(
      IntegralTaskModule module) {
    return new IntegralTaskModule_ProvideIntegralTaskViewFactory(module);
  }

  public static IntegralTaskContract.View proxyProvideIntegralTaskView(IntegralTaskModule instance) {
    // A null view becomes a NullPointerException with this message at injection time.
    return Preconditions.checkNotNull(instance.provideIntegralTaskView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
