/*
 * Hands the news view held by ZakerNewsModule to the graph. Each get() runs provideInstance and
 * then the proxy, which null-checks what provideZakerNewsView returns.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.contract.ZakerNewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZakerNewsModule_ProvideZakerNewsViewFactory implements Factory<ZakerNewsContract.View> {
  private final ZakerNewsModule module;

  public ZakerNewsModule_ProvideZakerNewsViewFactory(ZakerNewsModule module) {
    this.module = module;
  }

  @Override
  public ZakerNewsContract.View get() {
    return provideInstance(module);
  }

  public static ZakerNewsContract.View provideInstance(ZakerNewsModule module) {
    return proxyProvideZakerNewsView(module);
  }

  public static ZakerNewsModule_ProvideZakerNewsViewFactory create(ZakerNewsModule module) {
    return new ZakerNewsModule_ProvideZakerNewsViewFactory(module);
  }

  public static ZakerNewsContract.View proxyProvideZakerNewsView(ZakerNewsModule instance) {
    // This throws NullPointerException when the module was constructed with a null view.
    return Preconditions.checkNotNull(instance.provideZakerNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
