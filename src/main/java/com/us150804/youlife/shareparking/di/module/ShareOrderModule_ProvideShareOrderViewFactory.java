/*
 * Yields ShareOrderContract.View by calling ShareOrderModule.provideShareOrderView, so the result
 * is always the view stored in that module.
 */
package com.us150804.youlife.shareparking.di.module;

import com.us150804.youlife.shareparking.mvp.contract.ShareOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareOrderModule_ProvideShareOrderViewFactory implements Factory<ShareOrderContract.View> {
  private final ShareOrderModule module;

  public ShareOrderModule_ProvideShareOrderViewFactory(ShareOrderModule module) {
    this.module = module;
  }

  @Override
  public ShareOrderContract.View get() {
    return provideInstance(module);
  }

  public static ShareOrderContract.View provideInstance(ShareOrderModule module) {
    // No provider is needed, because the module already holds the view.
    return proxyProvideShareOrderView(module);
  }

  public static ShareOrderModule_ProvideShareOrderViewFactory create(ShareOrderModule module) {
    return new ShareOrderModule_ProvideShareOrderViewFactory(module);
  }

  public static ShareOrderContract.View proxyProvideShareOrderView(ShareOrderModule instance) {
    // Throws NullPointerException with this message when the module was built with a null view.
    return Preconditions.checkNotNull(
        instance.provideShareOrderView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
