/*
 * Serves the module's stored view through Dagger's Factory interface. get() passes through
 * provideInstance to proxyProvideCertifictCardView, which calls the module method and throws on
 * null. The factory needs only the module, since the view is fixed at module construction.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.CertifictCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertifictCardModule_ProvideCertifictCardViewFactory implements Factory<CertifictCardContract.View> {
  /**
   * Source of the view; the factory keeps nothing else.
   */
  private final CertifictCardModule module;

  public CertifictCardModule_ProvideCertifictCardViewFactory(CertifictCardModule module) {
    this.module = module;
  }

  @Override
  public CertifictCardContract.View get() {
    // Each call yields the module's same stored view.
    return provideInstance(module);
  }

  public static CertifictCardContract.View provideInstance(CertifictCardModule module) {
    return proxyProvideCertifictCardView(module);
  }

  public static CertifictCardModule_ProvideCertifictCardViewFactory create(
      CertifictCardModule module) {
    return new CertifictCardModule_ProvideCertifictCardViewFactory(module);
  }

  public static CertifictCardContract.View proxyProvideCertifictCardView(
      CertifictCardModule instance) {
    // Throws a NullPointerException if the module was given a null view.
    return Preconditions.checkNotNull(instance.provideCertifictCardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
