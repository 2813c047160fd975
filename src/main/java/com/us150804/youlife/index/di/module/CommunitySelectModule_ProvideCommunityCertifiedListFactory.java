/*
 * Supplies the certified community list by calling the module's provideCommunityCertifiedList,
 * which returns a new empty ArrayList, and passing the result through a null check.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.model.entity.CommunityEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings("all")
public final class CommunitySelectModule_ProvideCommunityCertifiedListFactory implements Factory<List<CommunityEntity>> {
  private final CommunitySelectModule module;

  public CommunitySelectModule_ProvideCommunityCertifiedListFactory(CommunitySelectModule module) {

      this.module = module;
  }

  @Override
  public List<CommunityEntity> get() {
    // Holds no list itself: each get() calls the module again and gets a new list, so any reuse of
    // one list across consumers has to come from elsewhere in the wiring.
    return provideInstance(module);
  }

  public static List<CommunityEntity> provideInstance(CommunitySelectModule module) {
    return proxyProvideCommunityCertifiedList(module);
  }

  public static CommunitySelectModule_ProvideCommunityCertifiedListFactory create(CommunitySelectModule module) {
    return new CommunitySelectModule_ProvideCommunityCertifiedListFactory(module);
  }

  public static List<CommunityEntity> proxyProvideCommunityCertifiedList(CommunitySelectModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCommunityCertifiedList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
