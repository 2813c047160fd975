/*
 * Hands ZakerNewsListContract.View to the graph by calling
 * ZakerNewsListModule.provideZakerNewsListView on every get(). The result is checked for null
 * through the same get(), provideInstance and proxy chain used by the sibling factories.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.contract.ZakerNewsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZakerNewsListModule_ProvideZakerNewsListViewFactory implements Factory<ZakerNewsListContract.View> {
  private final ZakerNewsListModule module;

  public ZakerNewsListModule_ProvideZakerNewsListViewFactory(ZakerNewsListModule module) {
    this.module = module;
  }

  @Override
  public ZakerNewsListContract.View get() {
    return provideInstance(module);
  }

  public static ZakerNewsListContract.View provideInstance(ZakerNewsListModule module) {
    return proxyProvideZakerNewsListView(module);
  }

  public static ZakerNewsListModule_ProvideZakerNewsListViewFactory create(
      ZakerNewsListModule module) {
    return new ZakerNewsListModule_ProvideZakerNewsListViewFactory(module);
  }

  public static ZakerNewsListContract.View proxyProvideZakerNewsListView(ZakerNewsListModule instance) {
    // If the module holds or returns a null view, injection fails here with NullPointerException
    // rather than later inside the presenter or other consumer.
    return Preconditions.checkNotNull(instance.provideZakerNewsListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
