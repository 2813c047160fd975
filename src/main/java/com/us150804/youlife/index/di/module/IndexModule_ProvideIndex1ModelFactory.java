/*
 * Produces the IndexContract.Model binding: provideInstance takes an IndexModel from modelProvider
 * and passes it to the module's provideIndex1Model, which returns it unchanged.
 * proxyProvideIndex1Model then rejects a null result with a NullPointerException. create builds a
 * factory from the module and the provider.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.IndexContract;
import com.us150804.youlife.index.mvp.model.IndexModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class IndexModule_ProvideIndex1ModelFactory implements Factory<IndexContract.Model> {
  private final IndexModule module;

  private final Provider<IndexModel> modelProvider;

  public IndexModule_ProvideIndex1ModelFactory(
      IndexModule module, Provider<IndexModel> modelProvider) {

      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public IndexContract.Model get() {
    // No instance is kept, so every get() asks modelProvider again and calls the module again.
    return provideInstance(module, modelProvider);
  }

  public static IndexContract.Model provideInstance(
      IndexModule module, Provider<IndexModel> modelProvider) {
    return proxyProvideIndex1Model(module, modelProvider.get());
  }

  public static IndexModule_ProvideIndex1ModelFactory create(
      IndexModule module, Provider<IndexModel> modelProvider) {
    return new IndexModule_ProvideIndex1ModelFactory(module, modelProvider);
  }

  public static IndexContract.Model proxyProvideIndex1Model(
      IndexModule instance, IndexModel model) {
    return Preconditions.checkNotNull(
        instance.provideIndex1Model(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
