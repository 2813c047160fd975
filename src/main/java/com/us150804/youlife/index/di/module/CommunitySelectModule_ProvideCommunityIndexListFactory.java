/*
 * Hands out the community index list, typed List<CommunityListEntity.CommunityList>, by calling
 * the module's provideCommunityIndexList; that method returns a new empty ArrayList, so each call
 * here yields a separate empty list.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings("all")
public final class CommunitySelectModule_ProvideCommunityIndexListFactory implements Factory<List<CommunityListEntity.CommunityList>> {
  private final CommunitySelectModule module;

  public CommunitySelectModule_ProvideCommunityIndexListFactory(CommunitySelectModule module) {

      this.module = module;
  }

  @Override
  public List<CommunityListEntity.CommunityList> get() {
    return provideInstance(module);
  }

  public static List<CommunityListEntity.CommunityList> provideInstance(CommunitySelectModule module) {
    return proxyProvideCommunityIndexList(module);
  }

  public static CommunitySelectModule_ProvideCommunityIndexListFactory create(CommunitySelectModule module) {
    return new CommunitySelectModule_ProvideCommunityIndexListFactory(module);
  }

  public static List<CommunityListEntity.CommunityList> proxyProvideCommunityIndexList(CommunitySelectModule instance) {
    // The null check turns a null from the module into a NullPointerException with this message,
    // so get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideCommunityIndexList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
