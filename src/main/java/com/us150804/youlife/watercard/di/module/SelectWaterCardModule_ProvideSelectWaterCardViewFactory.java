/*
 * Supplies the SelectWaterCardContract.View binding by calling provideSelectWaterCardView on the
 * module it holds, with a null check on the way out. get, provideInstance and the proxy method
 * form a straight chain that adds no logic of its own.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.SelectWaterCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectWaterCardModule_ProvideSelectWaterCardViewFactory implements Factory<SelectWaterCardContract.View> {
  private final SelectWaterCardModule module;

  public SelectWaterCardModule_ProvideSelectWaterCardViewFactory(SelectWaterCardModule module) {
    this.module = module;
  }

  @Override
  public SelectWaterCardContract.View get() {
    return provideInstance(module);
  }

  public static SelectWaterCardContract.View provideInstance(SelectWaterCardModule module) {
    return proxyProvideSelectWaterCardView(module);
  }

  public static SelectWaterCardModule_ProvideSelectWaterCardViewFactory create(
      SelectWaterCardModule module) {
    return new SelectWaterCardModule_ProvideSelectWaterCardViewFactory(module);
  }

  public static SelectWaterCardContract.View proxyProvideSelectWaterCardView(
      SelectWaterCardModule instance) {
    // If the module's method returns null, this throws a NullPointerException carrying the
    // message, so no null view reaches the caller.
    return Preconditions.checkNotNull(instance.provideSelectWaterCardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
