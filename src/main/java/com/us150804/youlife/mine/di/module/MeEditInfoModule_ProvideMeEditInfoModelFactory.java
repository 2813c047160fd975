/*
 * Resolves MeEditInfoContract.Model for the edit-info screen: each get() fetches a MeEditInfoModel
 * from modelProvider, hands it to MeEditInfoModule.provideMeEditInfoModel, which returns it
 * unchanged, and checks that the result is not null.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.MeEditInfoContract;
import com.us150804.youlife.mine.mvp.model.MeEditInfoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MeEditInfoModule_ProvideMeEditInfoModelFactory implements Factory<MeEditInfoContract.Model> {
  private final MeEditInfoModule module;

  /**
   * Queried on every get(); this factory stores no model itself.
   */
  private final Provider<MeEditInfoModel> modelProvider;

  public MeEditInfoModule_ProvideMeEditInfoModelFactory(MeEditInfoModule module, Provider<MeEditInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MeEditInfoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MeEditInfoContract.Model provideInstance(MeEditInfoModule module, Provider<MeEditInfoModel> modelProvider) {
    // The provider is called before the module, so a failure there means the module method never
    // runs.
    return proxyProvideMeEditInfoModel(module, modelProvider.get());
  }

  public static MeEditInfoModule_ProvideMeEditInfoModelFactory create(MeEditInfoModule module, Provider<MeEditInfoModel> modelProvider) {
    return new MeEditInfoModule_ProvideMeEditInfoModelFactory(module, modelProvider);
  }

  public static MeEditInfoContract.Model proxyProvideMeEditInfoModel(MeEditInfoModule instance, MeEditInfoModel model) {
    // A null model reaches this check and throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideMeEditInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
