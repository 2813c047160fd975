/*
 * Turns a CommunitySelectModel from its provider into the CommunitySelectContract.Model binding by
 * passing it through the module's provideCommunitySelectModel, which returns the same object
 * unchanged. Calls run from get() to provideInstance to proxyProvideCommunitySelectModel, with a
 * null check at the end.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.CommunitySelectContract;
import com.us150804.youlife.index.mvp.model.CommunitySelectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CommunitySelectModule_ProvideCommunitySelectModelFactory implements Factory<CommunitySelectContract.Model> {
  private final CommunitySelectModule module;

  /**
   * Source of the concrete model; it is asked once per get(), so whether the same model comes back
   * each time depends on this provider, not on the factory.
   */
  private final Provider<CommunitySelectModel> modelProvider;

  public CommunitySelectModule_ProvideCommunitySelectModelFactory(
      CommunitySelectModule module, Provider<CommunitySelectModel> modelProvider) {

      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public CommunitySelectContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunitySelectContract.Model provideInstance(
      CommunitySelectModule module, Provider<CommunitySelectModel> modelProvider) {
    return proxyProvideCommunitySelectModel(module, modelProvider.get());
  }

  public static CommunitySelectModule_ProvideCommunitySelectModelFactory create(
      CommunitySelectModule module, Provider<CommunitySelectModel> modelProvider) {
    return new CommunitySelectModule_ProvideCommunitySelectModelFactory(module, modelProvider);
  }

  public static CommunitySelectContract.Model proxyProvideCommunitySelectModel(
      CommunitySelectModule instance, CommunitySelectModel model) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCommunitySelectModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
