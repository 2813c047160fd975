/*
 * Supplies the List<CommunityEntity> that the module binds under the "index" name, by calling
 * provideCommunitySearchList, which returns a new empty ArrayList each time. The qualifier is not
 * part of this factory, so only the matching wiring keeps it apart from the certified list.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.model.entity.CommunityEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings("all")
public final class CommunitySelectModule_ProvideCommunitySearchListFactory implements Factory<List<CommunityEntity>> {
  private final CommunitySelectModule module;

  public CommunitySelectModule_ProvideCommunitySearchListFactory(CommunitySelectModule module) {

      this.module = module;
  }

  @Override
  public List<CommunityEntity> get() {
    return provideInstance(module);
  }

  public static List<CommunityEntity> provideInstance(CommunitySelectModule module) {
    return proxyProvideCommunitySearchList(module);
  }

  public static CommunitySelectModule_ProvideCommunitySearchListFactory create(CommunitySelectModule module) {
    return new CommunitySelectModule_ProvideCommunitySearchListFactory(module);
  }

  public static List<CommunityEntity> proxyProvideCommunitySearchList(CommunitySelectModule instance) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideCommunitySearchList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
