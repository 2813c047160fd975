/*
 * Supplies LongtermSharingContract.Model on demand. get forwards to provideInstance, which takes a
 * LongtermSharingModel from modelProvider and passes it through proxyProvideLongtermSharingModel
 * to the module's provider method. The static create and proxy methods let callers build the
 * factory or run the provision without holding an instance. The class caches nothing, so each get
 * asks modelProvider again, and any reuse of one model instance depends on that provider.
 */
package com.us150804.youlife.pacarspacemanage.di.module;

import com.us150804.youlife.pacarspacemanage.mvp.contract.LongtermSharingContract;
import com.us150804.youlife.pacarspacemanage.mvp.model.LongtermSharingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LongtermSharingModule_ProvideLongtermSharingModelFactory implements Factory<LongtermSharingContract.Model> {
  private final LongtermSharingModule module;

  private final Provider<LongtermSharingModel> modelProvider;

  public LongtermSharingModule_ProvideLongtermSharingModelFactory(LongtermSharingModule module,
      Provider<LongtermSharingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LongtermSharingContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LongtermSharingContract.Model provideInstance(LongtermSharingModule module,
      Provider<LongtermSharingModel> modelProvider) {
    // modelProvider.get() runs on every call, before the module method sees the model.
    return proxyProvideLongtermSharingModel(module, modelProvider.get());
  }

  public static LongtermSharingModule_ProvideLongtermSharingModelFactory create(
      LongtermSharingModule module, Provider<LongtermSharingModel> modelProvider) {
    return new LongtermSharingModule_ProvideLongtermSharingModelFactory(module, modelProvider);
  }

  public static LongtermSharingContract.Model proxyProvideLongtermSharingModel(
      LongtermSharingModule instance, LongtermSharingModel model) {
    // A null result from the module method raises a NullPointerException with this message instead
    // of passing null to a dependent.
    return Preconditions.checkNotNull(instance.provideLongtermSharingModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
