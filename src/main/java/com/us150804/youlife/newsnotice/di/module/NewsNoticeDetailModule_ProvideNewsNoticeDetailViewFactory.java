/*
 * Dagger factory that returns the view held by a NewsNoticeDetailModule; the static
 * provideInstance and proxy methods let callers obtain that view without creating a factory
 * instance.
 */
package com.us150804.youlife.newsnotice.di.module;

import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsNoticeDetailModule_ProvideNewsNoticeDetailViewFactory implements Factory<NewsNoticeDetailContract.View> {
  private final NewsNoticeDetailModule module;

  public NewsNoticeDetailModule_ProvideNewsNoticeDetailViewFactory(NewsNoticeDetailModule module) {
    this.module = module;
  }

  @Override
  public NewsNoticeDetailContract.View get() {
    return provideInstance(module);
  }

  public static NewsNoticeDetailContract.View provideInstance(NewsNoticeDetailModule module) {
    return proxyProvideNewsNoticeDetailView(module);
  }

  public static NewsNoticeDetailModule_ProvideNewsNoticeDetailViewFactory create(
      NewsNoticeDetailModule module) {
    return new NewsNoticeDetailModule_ProvideNewsNoticeDetailViewFactory(module);
  }

  public static NewsNoticeDetailContract.View proxyProvideNewsNoticeDetailView(
      NewsNoticeDetailModule instance) {
    // The view is whatever was passed to the module's constructor; if that was null, this throws
    // NullPointerException at injection time rather than when the view is first used.
    return Preconditions.checkNotNull(
        instance.provideNewsNoticeDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
