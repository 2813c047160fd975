/*
 * Supplies the channel contract's View by calling the module's provideZakerUserChannelView each
 * time get() is invoked. The factory needs no other dependency. A null view from the module is
 * rejected with a NullPointerException, so the module must return a view by the first request.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.contract.ZakerUserChannelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZakerUserChannelModule_ProvideZakerUserChannelViewFactory implements Factory<ZakerUserChannelContract.View> {
  private final ZakerUserChannelModule module;

  public ZakerUserChannelModule_ProvideZakerUserChannelViewFactory(ZakerUserChannelModule module) {
    this.module = module;
  }

  @Override
  public ZakerUserChannelContract.View get() {
    return provideInstance(module);
  }

  public static ZakerUserChannelContract.View provideInstance(ZakerUserChannelModule module) {
    return proxyProvideZakerUserChannelView(module);
  }

  public static ZakerUserChannelModule_ProvideZakerUserChannelViewFactory create(
      ZakerUserChannelModule module) {
    return new ZakerUserChannelModule_ProvideZakerUserChannelViewFactory(module);
  }

  /**
   * Static path that runs the same module call and null check without a factory object.
   */
  public static ZakerUserChannelContract.View proxyProvideZakerUserChannelView(
      ZakerUserChannelModule instance) {
    return Preconditions.checkNotNull(instance.provideZakerUserChannelView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
