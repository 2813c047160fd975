/*
 * Returns the community-select View by calling the module's provideCommunitySelectView, which
 * hands back the view given to the module's constructor. get() and provideInstance both end in
 * proxyProvideCommunitySelectView.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.CommunitySelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class CommunitySelectModule_ProvideCommunitySelectViewFactory implements Factory<CommunitySelectContract.View> {
  private final CommunitySelectModule module;

  public CommunitySelectModule_ProvideCommunitySelectViewFactory(CommunitySelectModule module) {

      this.module = module;
  }

  @Override
  public CommunitySelectContract.View get() {
    return provideInstance(module);
  }

  public static CommunitySelectContract.View provideInstance(CommunitySelectModule module) {
    return proxyProvideCommunitySelectView(module);
  }

  public static CommunitySelectModule_ProvideCommunitySelectViewFactory create(CommunitySelectModule module) {
    return new CommunitySelectModule_ProvideCommunitySelectViewFactory(module);
  }

  public static CommunitySelectContract.View proxyProvideCommunitySelectView(
      CommunitySelectModule instance) {
    // If the module was built with a null view, this check throws a NullPointerException with the
    // message below instead of passing null to the caller.
    return Preconditions.checkNotNull(
        instance.provideCommunitySelectView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
