/*
 * Produces the USWebView model. get() pulls a USWebViewModel from modelProvider, routes it through
 * the module's provide method and refuses null. The static create, provideInstance and proxy
 * methods repeat those steps without needing an instance.
 */
package com.us150804.youlife.webview.di.module;

import com.us150804.youlife.webview.mvp.contract.USWebViewContract;
import com.us150804.youlife.webview.mvp.model.USWebViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class USWebViewModule_ProvideUSWebViewModelFactory
    implements Factory<USWebViewContract.Model> {
  private final USWebViewModule module;

  private final Provider<USWebViewModel> modelProvider;

  public USWebViewModule_ProvideUSWebViewModelFactory(
      USWebViewModule module, Provider<USWebViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public USWebViewContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static USWebViewContract.Model provideInstance(
      USWebViewModule module, Provider<USWebViewModel> modelProvider) {
    // modelProvider and the module are consulted on every call; this class keeps no instance, so
    // caching for ActivityScope is left to whatever holds the factory.
    return proxyProvideUSWebViewModel(module, modelProvider.get());
  }

  public static USWebViewModule_ProvideUSWebViewModelFactory create(
      USWebViewModule module, Provider<USWebViewModel> modelProvider) {
    return new USWebViewModule_ProvideUSWebViewModelFactory(module, modelProvider);
  }

  /** Proxies {@link USWebViewModule#provideUSWebViewModel(USWebViewModel)}. */
  public static USWebViewContract.Model proxyProvideUSWebViewModel(
      USWebViewModule instance, USWebViewModel model) {
    // Because the provide method is not Nullable, a null return throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        instance.provideUSWebViewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
