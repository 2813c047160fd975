/*
 * Hands out the CZBWebView view by calling the module's provide method on each get(). create and
 * provideInstance offer the same path without holding a factory, and the result is whatever view
 * the module was built with.
 */
package com.us150804.youlife.webview.di.module;

import com.us150804.youlife.webview.mvp.contract.CZBWebViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CZBWebViewModule_ProvideCZBWebViewViewFactory
    implements Factory<CZBWebViewContract.View> {
  private final CZBWebViewModule module;

  public CZBWebViewModule_ProvideCZBWebViewViewFactory(CZBWebViewModule module) {
    this.module = module;
  }

  @Override
  public CZBWebViewContract.View get() {
    return provideInstance(module);
  }

  public static CZBWebViewContract.View provideInstance(CZBWebViewModule module) {
    return proxyProvideCZBWebViewView(module);
  }

  public static CZBWebViewModule_ProvideCZBWebViewViewFactory create(CZBWebViewModule module) {
    return new CZBWebViewModule_ProvideCZBWebViewViewFactory(module);
  }

  /** Proxies {@link CZBWebViewModule#provideCZBWebViewView()}. */
  public static CZBWebViewContract.View proxyProvideCZBWebViewView(CZBWebViewModule instance) {
    // A module constructed with a null view makes this throw NullPointerException when the view is
    // first requested, not when the module is created.
    return Preconditions.checkNotNull(
        instance.provideCZBWebViewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
