/*
 * Builds a CommunityCertifiedAdapter by fetching a List<CommunityEntity> from its provider and
 * handing it to the module's CommunityCertifiedAdapter method. get() forwards to provideInstance,
 * which reads the list and calls proxyCommunityCertifiedAdapter. That method rejects a null
 * adapter with a NullPointerException. create is a static shortcut for the constructor.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.model.entity.CommunityEntity;
import com.us150804.youlife.index.mvp.view.adapter.CommunityCertifiedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CommunitySelectModule_CommunityCertifiedAdapterFactory implements Factory<CommunityCertifiedAdapter> {
  private final CommunitySelectModule module;

  private final Provider<List<CommunityEntity>> communityCertifiedListsProvider;

  public CommunitySelectModule_CommunityCertifiedAdapterFactory(
      CommunitySelectModule module,
      Provider<List<CommunityEntity>> communityCertifiedListsProvider) {
    this.module = module;
    this.communityCertifiedListsProvider = communityCertifiedListsProvider;
  }

  @Override
  public CommunityCertifiedAdapter get() {
    return provideInstance(
        module,
        communityCertifiedListsProvider);
  }

  public static CommunityCertifiedAdapter provideInstance(
      CommunitySelectModule module,
      Provider<List<CommunityEntity>> communityCertifiedListsProvider) {
    return proxyCommunityCertifiedAdapter(
        module,
        communityCertifiedListsProvider.get());
  }

  public static CommunitySelectModule_CommunityCertifiedAdapterFactory create(
      CommunitySelectModule module,
      Provider<List<CommunityEntity>> communityCertifiedListsProvider) {
    return new CommunitySelectModule_CommunityCertifiedAdapterFactory(
        module,
        communityCertifiedListsProvider);
  }

  public static CommunityCertifiedAdapter proxyCommunityCertifiedAdapter(
      CommunitySelectModule instance,
      List<CommunityEntity> communityCertifiedLists) {
    return Preconditions.checkNotNull(
        instance.CommunityCertifiedAdapter(communityCertifiedLists),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
