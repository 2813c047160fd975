/*
 * Returns the view given to MeEditInfoModule's constructor as MeEditInfoContract.View; get()
 * passes through provideInstance to proxyProvideMeEditInfoView, which reads the module's stored
 * view.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.MeEditInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeEditInfoModule_ProvideMeEditInfoViewFactory implements Factory<MeEditInfoContract.View> {
  /**
   * Holds the module whose stored view is read on each call.
   */
  private final MeEditInfoModule module;

  public MeEditInfoModule_ProvideMeEditInfoViewFactory(MeEditInfoModule module) {
    this.module = module;
  }

  @Override
  public MeEditInfoContract.View get() {
    return provideInstance(module);
  }

  public static MeEditInfoContract.View provideInstance(MeEditInfoModule module) {
    return proxyProvideMeEditInfoView(module);
  }

  public static MeEditInfoModule_ProvideMeEditInfoViewFactory create(MeEditInfoModule module) {
    return new MeEditInfoModule_ProvideMeEditInfoViewFactory(module);
  }

  public static MeEditInfoContract.View proxyProvideMeEditInfoView(MeEditInfoModule instance) {
    // If the module was built with a null view, this throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNull(instance.provideMeEditInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
