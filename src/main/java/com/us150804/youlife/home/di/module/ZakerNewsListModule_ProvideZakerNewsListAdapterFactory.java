/*
 * Hands the news list adapter to the dependency graph by calling
 * ZakerNewsListModule.provideZakerNewsListAdapter. Each get() call runs the chain get(), then
 * provideInstance, then the static proxy. Nothing is cached here, so any sharing of one adapter
 * comes from the module method or from scoping outside this class.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.view.adapter.ZakerNewsListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZakerNewsListModule_ProvideZakerNewsListAdapterFactory implements Factory<ZakerNewsListAdapter> {
  private final ZakerNewsListModule module;

  public ZakerNewsListModule_ProvideZakerNewsListAdapterFactory(ZakerNewsListModule module) {
    this.module = module;
  }

  @Override
  public ZakerNewsListAdapter get() {
    return provideInstance(module);
  }

  public static ZakerNewsListAdapter provideInstance(ZakerNewsListModule module) {
    return proxyProvideZakerNewsListAdapter(module);
  }

  public static ZakerNewsListModule_ProvideZakerNewsListAdapterFactory create(
      ZakerNewsListModule module) {
    return new ZakerNewsListModule_ProvideZakerNewsListAdapterFactory(module);
  }

  public static ZakerNewsListAdapter proxyProvideZakerNewsListAdapter(ZakerNewsListModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message. A
    // consumer therefore never receives a null adapter.
    return Preconditions.checkNotNull(instance.provideZakerNewsListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
