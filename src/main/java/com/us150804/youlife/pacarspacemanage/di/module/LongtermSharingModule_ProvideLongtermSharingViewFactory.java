/*
 * Supplies LongtermSharingContract.View. get calls provideInstance, which calls
 * proxyProvideLongtermSharingView, which asks the stored module for its view. Nothing is cached
 * here, so each call returns whatever view the module currently holds.
 */
package com.us150804.youlife.pacarspacemanage.di.module;

import com.us150804.youlife.pacarspacemanage.mvp.contract.LongtermSharingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LongtermSharingModule_ProvideLongtermSharingViewFactory implements Factory<LongtermSharingContract.View> {
  private final LongtermSharingModule module;

  public LongtermSharingModule_ProvideLongtermSharingViewFactory(LongtermSharingModule module) {
    this.module = module;
  }

  @Override
  public LongtermSharingContract.View get() {
    return provideInstance(module);
  }

  public static LongtermSharingContract.View provideInstance(LongtermSharingModule module) {
    return proxyProvideLongtermSharingView(module);
  }

  public static LongtermSharingModule_ProvideLongtermSharingViewFactory create(
      LongtermSharingModule module) {
    return new LongtermSharingModule_ProvideLongtermSharingViewFactory(module);
  }

  public static LongtermSharingContract.View proxyProvideLongtermSharingView(
      LongtermSharingModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with the given
    // message when the view is requested.
    return Preconditions.checkNotNull(instance.provideLongtermSharingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
