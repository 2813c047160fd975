/*
 * Exposes the module's stored view through Dagger's Factory interface. get() goes through
 * provideInstance to proxyProvideARCertifictStateView, which calls the module's provider method
 * and throws if it returns null. The factory needs only the module, because the view was fixed
 * when the module was built.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.ARCertifictStateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ARCertifictStateModule_ProvideARCertifictStateViewFactory implements Factory<ARCertifictStateContract.View> {
  /**
   * Source of the view; the factory holds no state of its own.
   */
  private final ARCertifictStateModule module;

  public ARCertifictStateModule_ProvideARCertifictStateViewFactory(ARCertifictStateModule module) {
    this.module = module;
  }

  @Override
  public ARCertifictStateContract.View get() {
    // Returns whatever the module holds each time, so repeated calls yield the same reference.
    return provideInstance(module);
  }

  public static ARCertifictStateContract.View provideInstance(ARCertifictStateModule module) {
    return proxyProvideARCertifictStateView(module);
  }

  public static ARCertifictStateModule_ProvideARCertifictStateViewFactory create(
      ARCertifictStateModule module) {
    return new ARCertifictStateModule_ProvideARCertifictStateViewFactory(module);
  }

  public static ARCertifictStateContract.View proxyProvideARCertifictStateView(
      ARCertifictStateModule instance) {
    // A null view passed to the module's constructor fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideARCertifictStateView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
