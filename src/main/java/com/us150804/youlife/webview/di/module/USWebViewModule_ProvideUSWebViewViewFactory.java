/*
 * Hands out the USWebView view by calling the module's provide method each time get() runs. The
 * static create and provideInstance give the same result without keeping a factory around.
 */
package com.us150804.youlife.webview.di.module;

import com.us150804.youlife.webview.mvp.contract.USWebViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class USWebViewModule_ProvideUSWebViewViewFactory
    implements Factory<USWebViewContract.View> {
  private final USWebViewModule module;

  public USWebViewModule_ProvideUSWebViewViewFactory(USWebViewModule module) {
    this.module = module;
  }

  @Override
  public USWebViewContract.View get() {
    return provideInstance(module);
  }

  public static USWebViewContract.View provideInstance(USWebViewModule module) {
    return proxyProvideUSWebViewView(module);
  }

  public static USWebViewModule_ProvideUSWebViewViewFactory create(USWebViewModule module) {
    return new USWebViewModule_ProvideUSWebViewViewFactory(module);
  }

  /** Proxies {@link USWebViewModule#provideUSWebViewView()}. */
  public static USWebViewContract.View proxyProvideUSWebViewView(USWebViewModule instance) {
    // If the module was given a null view, this throws NullPointerException at the first request
    // for the view rather than at module construction.
    return Preconditions.checkNotNull(
        instance.provideUSWebViewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
