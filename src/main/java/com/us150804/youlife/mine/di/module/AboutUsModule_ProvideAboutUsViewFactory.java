/*
 * Supplies the About Us view binding: get() forwards to the module's provideAboutUsView and
 * null-checks the result. No other provider is needed because the module already holds the view.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.AboutUsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsModule_ProvideAboutUsViewFactory implements Factory<AboutUsContract.View> {
  private final AboutUsModule module;

  public AboutUsModule_ProvideAboutUsViewFactory(AboutUsModule module) {
    this.module = module;
  }

  @Override
  public AboutUsContract.View get() {
    return provideInstance(module);
  }

  public static AboutUsContract.View provideInstance(AboutUsModule module) {
    return proxyProvideAboutUsView(module);
  }

  public static AboutUsModule_ProvideAboutUsViewFactory create(AboutUsModule module) {
    return new AboutUsModule_ProvideAboutUsViewFactory(module);
  }

  public static AboutUsContract.View proxyProvideAboutUsView(AboutUsModule instance) {
    // A module built with a null view fails here with a NullPointerException rather than injecting
    // null.
    return Preconditions.checkNotNull(instance.provideAboutUsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
