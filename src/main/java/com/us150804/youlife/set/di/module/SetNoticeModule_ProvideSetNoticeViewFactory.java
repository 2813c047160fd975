/*
 * Provider for SetNoticeContract.View that returns the view stored in SetNoticeModule on every
 * get(). It needs no other dependency, because the view is passed into the module's constructor.
 */
package com.us150804.youlife.set.di.module;

import com.us150804.youlife.set.mvp.contract.SetNoticeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetNoticeModule_ProvideSetNoticeViewFactory implements Factory<SetNoticeContract.View> {
  private final SetNoticeModule module;

  public SetNoticeModule_ProvideSetNoticeViewFactory(SetNoticeModule module) {
    this.module = module;
  }

  @Override
  public SetNoticeContract.View get() {
    return provideInstance(module);
  }

  public static SetNoticeContract.View provideInstance(SetNoticeModule module) {
    return proxyProvideSetNoticeView(module);
  }

  public static SetNoticeModule_ProvideSetNoticeViewFactory create(SetNoticeModule module) {
    return new SetNoticeModule_ProvideSetNoticeViewFactory(module);
  }

  public static SetNoticeContract.View proxyProvideSetNoticeView(SetNoticeModule instance) {
    // Fails at once if the module was built with a null view.
    return Preconditions.checkNotNull(instance.provideSetNoticeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
