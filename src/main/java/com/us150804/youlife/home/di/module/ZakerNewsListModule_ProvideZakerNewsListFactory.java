/*
 * Hands the list of ZakerNewsListEntity to the graph by asking
 * ZakerNewsListModule.provideZakerNewsList on every get(). Calls pass straight through
 * provideInstance to the proxy with no caching. Whether injection points share one list depends on
 * the module method, not on this class.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.model.entity.ZakerNewsListEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ZakerNewsListModule_ProvideZakerNewsListFactory implements Factory<List<ZakerNewsListEntity>> {
  private final ZakerNewsListModule module;

  public ZakerNewsListModule_ProvideZakerNewsListFactory(ZakerNewsListModule module) {
    this.module = module;
  }

  @Override
  public List<ZakerNewsListEntity> get() {
    return provideInstance(module);
  }

  public static List<ZakerNewsListEntity> provideInstance(ZakerNewsListModule module) {
    return proxyProvideZakerNewsList(module);
  }

  public static ZakerNewsListModule_ProvideZakerNewsListFactory create(ZakerNewsListModule module) {
    return new ZakerNewsListModule_ProvideZakerNewsListFactory(module);
  }

  public static List<ZakerNewsListEntity> proxyProvideZakerNewsList(ZakerNewsListModule instance) {
    // A null list from the module stops with NullPointerException here instead of reaching an
    // injected field.
    return Preconditions.checkNotNull(instance.provideZakerNewsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
