/*
 * Supplies NewsNoticeContract.View by calling provideNewsNoticeView on the held NewsNoticeModule
 * each time get() runs, which returns the view given to that module's constructor.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.NewsNoticeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsNoticeModule_ProvideNewsNoticeViewFactory
    implements Factory<NewsNoticeContract.View> {
  private final NewsNoticeModule module;

  public NewsNoticeModule_ProvideNewsNoticeViewFactory(NewsNoticeModule module) {
    this.module = module;
  }

  @Override
  public NewsNoticeContract.View get() {
    return provideInstance(module);
  }

  public static NewsNoticeContract.View provideInstance(NewsNoticeModule module) {
    return proxyProvideNewsNoticeView(module);
  }

  /**
   * Builds a factory bound to one module; every get() on it reads that module's stored view.
   */
  public static NewsNoticeModule_ProvideNewsNoticeViewFactory create(NewsNoticeModule module) {
    return new NewsNoticeModule_ProvideNewsNoticeViewFactory(module);
  }

  public static NewsNoticeContract.View proxyProvideNewsNoticeView(NewsNoticeModule instance) {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideNewsNoticeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
