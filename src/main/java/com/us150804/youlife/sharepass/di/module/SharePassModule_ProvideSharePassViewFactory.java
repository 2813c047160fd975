/*
 * Factory that returns the view held by a SharePassModule. get goes to provideInstance and then to
 * the static proxy, which calls the module's provide method.
 */
package com.us150804.youlife.sharepass.di.module;

import com.us150804.youlife.sharepass.mvp.contract.SharePassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharePassModule_ProvideSharePassViewFactory implements Factory<SharePassContract.View> {
  private final SharePassModule module;

  public SharePassModule_ProvideSharePassViewFactory(SharePassModule module) {
    this.module = module;
  }

  @Override
  public SharePassContract.View get() {
    return provideInstance(module);
  }

  public static SharePassContract.View provideInstance(SharePassModule module) {
    return proxyProvideSharePassView(module);
  }

  public static SharePassModule_ProvideSharePassViewFactory create(SharePassModule module) {
    return new SharePassModule_ProvideSharePassViewFactory(module);
  }

  public static SharePassContract.View proxyProvideSharePassView(SharePassModule instance) {
    // A module constructed with a null view throws a NullPointerException here, with this message.
    return Preconditions.checkNotNull(instance.provideSharePassView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
