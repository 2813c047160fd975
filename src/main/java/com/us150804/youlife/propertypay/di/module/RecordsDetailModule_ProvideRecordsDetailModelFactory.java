/*
 * Yields RecordsDetailContract.Model by taking a RecordsDetailModel from its provider and passing
 * it through RecordsDetailModule.provideRecordsDetailModel. A factory from create serves get, and
 * provideInstance and proxyProvideRecordsDetailModel run the same steps statically. Each path
 * throws NullPointerException with the @Provides message when the module method returns null.
 */
package com.us150804.youlife.propertypay.di.module;

import com.us150804.youlife.propertypay.mvp.contract.RecordsDetailContract;
import com.us150804.youlife.propertypay.mvp.model.RecordsDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordsDetailModule_ProvideRecordsDetailModelFactory implements Factory<RecordsDetailContract.Model> {
  private final RecordsDetailModule module;

  /**
   * Queried on every get; repeated calls share one model only if the provider itself caches.
   */
  private final Provider<RecordsDetailModel> modelProvider;

  public RecordsDetailModule_ProvideRecordsDetailModelFactory(
      RecordsDetailModule module, Provider<RecordsDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Stores no result, so each call returns to the provider and checks for null again.
   */
  @Override
  public RecordsDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideRecordsDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the provider once and delegates so the null check stays in the proxy.
   */
  public static RecordsDetailContract.Model provideInstance(
      RecordsDetailModule module, Provider<RecordsDetailModel> modelProvider) {
    return proxyProvideRecordsDetailModel(module, modelProvider.get());
  }

  public static RecordsDetailModule_ProvideRecordsDetailModelFactory create(
      RecordsDetailModule module, Provider<RecordsDetailModel> modelProvider) {
    return new RecordsDetailModule_ProvideRecordsDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link RecordsDetailModule#provideRecordsDetailModel(RecordsDetailModel)}. */
  public static RecordsDetailContract.Model proxyProvideRecordsDetailModel(
      RecordsDetailModule instance, RecordsDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideRecordsDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
