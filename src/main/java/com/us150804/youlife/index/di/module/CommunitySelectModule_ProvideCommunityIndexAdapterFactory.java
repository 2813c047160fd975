/*
 * Produces the CommunityIndexAdapter by reading a List<CommunityListEntity.CommunityList> from its
 * provider and passing it to the module's provideCommunityIndexAdapter. get() calls
 * provideInstance, which fetches the list and calls proxyProvideCommunityIndexAdapter. A null
 * adapter there ends in a NullPointerException.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity;
import com.us150804.youlife.index.mvp.view.adapter.CommunityIndexAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CommunitySelectModule_ProvideCommunityIndexAdapterFactory implements Factory<CommunityIndexAdapter> {
  private final CommunitySelectModule module;

  /**
   * Supplies the index list that the module method receives; it is read once per get() call.
   */
  private final Provider<List<CommunityListEntity.CommunityList>> communityIndexListProvider;

  public CommunitySelectModule_ProvideCommunityIndexAdapterFactory(
      CommunitySelectModule module,
      Provider<List<CommunityListEntity.CommunityList>> communityIndexListProvider) {
    this.module = module;
    this.communityIndexListProvider = communityIndexListProvider;
  }

  @Override
  public CommunityIndexAdapter get() {
    return provideInstance(
        module,
        communityIndexListProvider);
  }

  public static CommunityIndexAdapter provideInstance(
      CommunitySelectModule module,
      Provider<List<CommunityListEntity.CommunityList>> communityIndexListProvider) {
    return proxyProvideCommunityIndexAdapter(
        module,
        communityIndexListProvider.get());
  }

  public static CommunitySelectModule_ProvideCommunityIndexAdapterFactory create(
      CommunitySelectModule module,
      Provider<List<CommunityListEntity.CommunityList>> communityIndexListProvider) {
    return new CommunitySelectModule_ProvideCommunityIndexAdapterFactory(
        module,
        communityIndexListProvider);
  }

  public static CommunityIndexAdapter proxyProvideCommunityIndexAdapter(
      CommunitySelectModule instance,
      List<CommunityListEntity.CommunityList> communityIndexList) {
    // Null from the module is turned into a NullPointerException with the message below rather
    // than returned.
    return Preconditions.checkNotNull(
        instance.provideCommunityIndexAdapter(communityIndexList),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
