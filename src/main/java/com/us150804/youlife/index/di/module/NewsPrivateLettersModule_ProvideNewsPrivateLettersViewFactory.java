/*
 * Hands out the view held by a NewsPrivateLettersModule. get() goes through the static helpers to
 * the module's view method and refuses a null result.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.NewsPrivateLettersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsPrivateLettersModule_ProvideNewsPrivateLettersViewFactory implements Factory<NewsPrivateLettersContract.View> {
  /**
   * No view is cached here. Each get() reads it back from the module, so it always reflects the
   * view the module was constructed with.
   */
  private final NewsPrivateLettersModule module;

  public NewsPrivateLettersModule_ProvideNewsPrivateLettersViewFactory(
      NewsPrivateLettersModule module) {
    this.module = module;
  }

  @Override
  public NewsPrivateLettersContract.View get() {
    return provideInstance(module);
  }

  public static NewsPrivateLettersContract.View provideInstance(NewsPrivateLettersModule module) {
    return proxyProvideNewsPrivateLettersView(module);
  }

  public static NewsPrivateLettersModule_ProvideNewsPrivateLettersViewFactory create(
      NewsPrivateLettersModule module) {
    return new NewsPrivateLettersModule_ProvideNewsPrivateLettersViewFactory(module);
  }

  public static NewsPrivateLettersContract.View proxyProvideNewsPrivateLettersView(NewsPrivateLettersModule instance) {
    // A module built with a null view makes this throw NullPointerException on the first request.
    return Preconditions.checkNotNull(instance.provideNewsPrivateLettersView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
