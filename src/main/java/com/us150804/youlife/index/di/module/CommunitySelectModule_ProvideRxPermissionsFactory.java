/*
 * Builds an RxPermissions object through the module's provideRxPermissions, which wraps the view's
 * activity cast to FragmentActivity; each get() makes a new one.
 */
package com.us150804.youlife.index.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class CommunitySelectModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final CommunitySelectModule module;

  public CommunitySelectModule_ProvideRxPermissionsFactory(CommunitySelectModule module) {

      this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(module);
  }

  public static RxPermissions provideInstance(CommunitySelectModule module) {
    return proxyProvideRxPermissions(module);
  }

  public static CommunitySelectModule_ProvideRxPermissionsFactory create(CommunitySelectModule module) {
    return new CommunitySelectModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions proxyProvideRxPermissions(CommunitySelectModule instance) {
    // A ClassCastException from that cast, or a NullPointerException from a null result, surfaces
    // here, since nothing catches either.
    return Preconditions.checkNotNull(
        instance.provideRxPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
