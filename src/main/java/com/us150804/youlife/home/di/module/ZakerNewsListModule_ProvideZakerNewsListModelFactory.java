/*
 * Exposes a ZakerNewsListModel as the ZakerNewsListContract.Model type. On each get(), it first
 * pulls a model from the stored provider and then passes it through the module's
 * provideZakerNewsListModel. It checks the result for null before returning it.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.contract.ZakerNewsListContract;
import com.us150804.youlife.home.mvp.model.ZakerNewsListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZakerNewsListModule_ProvideZakerNewsListModelFactory implements Factory<ZakerNewsListContract.Model> {
  private final ZakerNewsListModule module;

  /**
   * Read on every get() and not at construction, so the model is only built when the contract type
   * is requested.
   */
  private final Provider<ZakerNewsListModel> modelProvider;

  public ZakerNewsListModule_ProvideZakerNewsListModelFactory(ZakerNewsListModule module,
      Provider<ZakerNewsListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ZakerNewsListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ZakerNewsListContract.Model provideInstance(ZakerNewsListModule module,
      Provider<ZakerNewsListModel> modelProvider) {
    // The provider is queried before the module method runs, once per call. Whether callers see a
    // new or a shared model is decided by the provider given to create.
    return proxyProvideZakerNewsListModel(module, modelProvider.get());
  }

  public static ZakerNewsListModule_ProvideZakerNewsListModelFactory create(
      ZakerNewsListModule module, Provider<ZakerNewsListModel> modelProvider) {
    return new ZakerNewsListModule_ProvideZakerNewsListModelFactory(module, modelProvider);
  }

  public static ZakerNewsListContract.Model proxyProvideZakerNewsListModel(ZakerNewsListModule instance,
      ZakerNewsListModel model) {
    // A null return from the module aborts with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideZakerNewsListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
