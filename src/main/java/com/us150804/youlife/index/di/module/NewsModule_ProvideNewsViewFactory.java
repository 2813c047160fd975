/*
 * Supplies NewsContract.View by calling provideNewsView on the held NewsModule on every get(),
 * through provideInstance and proxyProvideNewsView, with no caching in this class.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.NewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsModule_ProvideNewsViewFactory implements Factory<NewsContract.View> {
  private final NewsModule module;

  public NewsModule_ProvideNewsViewFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public NewsContract.View get() {
    return provideInstance(module);
  }

  public static NewsContract.View provideInstance(NewsModule module) {
    return proxyProvideNewsView(module);
  }

  public static NewsModule_ProvideNewsViewFactory create(NewsModule module) {
    return new NewsModule_ProvideNewsViewFactory(module);
  }

  public static NewsContract.View proxyProvideNewsView(NewsModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
