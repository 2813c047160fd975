/*
 * Provider for SetContract.View that returns the view stored in SetModule on every get(). It needs
 * no other dependency, because the view is passed into the module's constructor.
 */
package com.us150804.youlife.set.di.module;

import com.us150804.youlife.set.mvp.contract.SetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetModule_ProvideSetViewFactory implements Factory<SetContract.View> {
  private final SetModule module;

  public SetModule_ProvideSetViewFactory(SetModule module) {
    this.module = module;
  }

  @Override
  public SetContract.View get() {
    return provideInstance(module);
  }

  public static SetContract.View provideInstance(SetModule module) {
    return proxyProvideSetView(module);
  }

  public static SetModule_ProvideSetViewFactory create(SetModule module) {
    return new SetModule_ProvideSetViewFactory(module);
  }

  public static SetContract.View proxyProvideSetView(SetModule instance) {
    // Fails at once if the module was built with a null view.
    return Preconditions.checkNotNull(instance.provideSetView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
