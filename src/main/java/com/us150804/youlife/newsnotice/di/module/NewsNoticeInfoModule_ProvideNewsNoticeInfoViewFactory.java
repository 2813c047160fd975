/*
 * Dagger factory that returns the view held by a NewsNoticeInfoModule; the static provideInstance
 * and proxy methods let callers obtain that view without creating a factory instance.
 */
package com.us150804.youlife.newsnotice.di.module;

import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsNoticeInfoModule_ProvideNewsNoticeInfoViewFactory implements Factory<NewsNoticeInfoContract.View> {
  private final NewsNoticeInfoModule module;

  public NewsNoticeInfoModule_ProvideNewsNoticeInfoViewFactory(NewsNoticeInfoModule module) {
    this.module = module;
  }

  @Override
  public NewsNoticeInfoContract.View get() {
    return provideInstance(module);
  }

  public static NewsNoticeInfoContract.View provideInstance(NewsNoticeInfoModule module) {
    return proxyProvideNewsNoticeInfoView(module);
  }

  public static NewsNoticeInfoModule_ProvideNewsNoticeInfoViewFactory create(
      NewsNoticeInfoModule module) {
    return new NewsNoticeInfoModule_ProvideNewsNoticeInfoViewFactory(module);
  }

  public static NewsNoticeInfoContract.View proxyProvideNewsNoticeInfoView(
      NewsNoticeInfoModule instance) {
    // The view is whatever was passed to the module's constructor; if that was null, this throws
    // NullPointerException at injection time rather than when the view is first used.
    return Preconditions.checkNotNull(
        instance.provideNewsNoticeInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
