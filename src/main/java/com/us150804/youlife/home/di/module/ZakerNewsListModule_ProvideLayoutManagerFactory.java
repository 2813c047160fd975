/*
 * Hands out the LinearLayoutManager from ZakerNewsListModule.provideLayoutManager. get and the
 * static provideInstance both pass through proxyProvideLayoutManager, which calls the module and
 * checks its result.
 */
package com.us150804.youlife.home.di.module;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the LinearLayoutManager from ZakerNewsListModule. Every get() calls the module again, so
 * any reuse comes from the component's scoping.
 */
@SuppressWarnings("all")
public final class ZakerNewsListModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  /**
   * The module whose provideLayoutManager is called on every request; it is fixed once the factory
   * is built.
   */
  private final ZakerNewsListModule module;

  public ZakerNewsListModule_ProvideLayoutManagerFactory(ZakerNewsListModule module) {

      this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module);
  }

  public static LinearLayoutManager provideInstance(ZakerNewsListModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static ZakerNewsListModule_ProvideLayoutManagerFactory create(ZakerNewsListModule module) {
    return new ZakerNewsListModule_ProvideLayoutManagerFactory(module);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(ZakerNewsListModule instance) {
    // If the module returns null, this throws a NullPointerException with the message below, so no
    // null layout manager is handed on.
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
