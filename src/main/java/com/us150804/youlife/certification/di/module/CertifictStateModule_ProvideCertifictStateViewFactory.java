/*
 * Exposes the module's stored view as a Dagger Factory. get() runs through provideInstance to
 * proxyProvideCertifictStateView, which calls the module method and throws if it returns null.
 * Only the module is needed, because the view was set at construction.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.CertifictStateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertifictStateModule_ProvideCertifictStateViewFactory implements Factory<CertifictStateContract.View> {
  /**
   * Holds the module whose view is served; no other state is kept.
   */
  private final CertifictStateModule module;

  public CertifictStateModule_ProvideCertifictStateViewFactory(CertifictStateModule module) {
    this.module = module;
  }

  @Override
  public CertifictStateContract.View get() {
    // Returns the same stored reference on every call.
    return provideInstance(module);
  }

  public static CertifictStateContract.View provideInstance(CertifictStateModule module) {
    return proxyProvideCertifictStateView(module);
  }

  public static CertifictStateModule_ProvideCertifictStateViewFactory create(
      CertifictStateModule module) {
    return new CertifictStateModule_ProvideCertifictStateViewFactory(module);
  }

  public static CertifictStateContract.View proxyProvideCertifictStateView(
      CertifictStateModule instance) {
    // A module built with a null view fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideCertifictStateView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
