package com.us150804.youlife.youzan.di.module;

import com.us150804.youlife.youzan.mvp.contract.YouZanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls provideYouZanView again; this factory keeps no copy of the view.
 */
public final class YouZanModule_ProvideYouZanViewFactory implements Factory<YouZanContract.View> {
  private final YouZanModule module;

  public YouZanModule_ProvideYouZanViewFactory(YouZanModule module) {
    this.module = module;
  }

  @Override
  public YouZanContract.View get() {
    return provideInstance(module);
  }

  public static YouZanContract.View provideInstance(YouZanModule module) {
    return proxyProvideYouZanView(module);
  }

  public static YouZanModule_ProvideYouZanViewFactory create(YouZanModule module) {
    return new YouZanModule_ProvideYouZanViewFactory(module);
  }

  public static YouZanContract.View proxyProvideYouZanView(YouZanModule instance) {
    // Throws NullPointerException with this message if provideYouZanView returns null.
    return Preconditions.checkNotNull(
        instance.provideYouZanView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
