/*
 * Produces the CZBWebView model for injection. get() takes a CZBWebViewModel from modelProvider,
 * passes it through the module's provide method and rejects a null result. The static methods run
 * the same steps with or without a factory instance.
 */
package com.us150804.youlife.webview.di.module;

import com.us150804.youlife.webview.mvp.contract.CZBWebViewContract;
import com.us150804.youlife.webview.mvp.model.CZBWebViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CZBWebViewModule_ProvideCZBWebViewModelFactory implements Factory<CZBWebViewContract.Model> {
  private final CZBWebViewModule module;

  private final Provider<CZBWebViewModel> modelProvider;

  public CZBWebViewModule_ProvideCZBWebViewModelFactory(
      CZBWebViewModule module, Provider<CZBWebViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CZBWebViewContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CZBWebViewContract.Model provideInstance(
      CZBWebViewModule module, Provider<CZBWebViewModel> modelProvider) {
    // Each call asks modelProvider again and calls the module again. Nothing is cached in this
    // class, so any scope caching has to happen in whatever holds this factory.
    return proxyProvideCZBWebViewModel(module, modelProvider.get());
  }

  public static CZBWebViewModule_ProvideCZBWebViewModelFactory create(
      CZBWebViewModule module, Provider<CZBWebViewModel> modelProvider) {
    return new CZBWebViewModule_ProvideCZBWebViewModelFactory(module, modelProvider);
  }

  /** Proxies {@link CZBWebViewModule#provideCZBWebViewModel(CZBWebViewModel)}. */
  public static CZBWebViewContract.Model proxyProvideCZBWebViewModel(
      CZBWebViewModule instance, CZBWebViewModel model) {
    // The provide method is not marked Nullable, so a null return throws NullPointerException with
    // this message instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideCZBWebViewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
