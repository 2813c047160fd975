/*
 * Exposes a ZakerNewsModel as ZakerNewsContract.Model. Each get() takes a model from the stored
 * provider, hands it to ZakerNewsModule.provideZakerNewsModel, which returns it as is, and
 * null-checks the result. Scoping of the model is applied outside this class, since nothing here
 * caches.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.contract.ZakerNewsContract;
import com.us150804.youlife.home.mvp.model.ZakerNewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZakerNewsModule_ProvideZakerNewsModelFactory implements Factory<ZakerNewsContract.Model> {
  private final ZakerNewsModule module;

  /**
   * Supplies the concrete model. It is queried once per get() call, so repeated calls on this
   * factory may build repeated models unless the provider itself is scoped.
   */
  private final Provider<ZakerNewsModel> modelProvider;

  public ZakerNewsModule_ProvideZakerNewsModelFactory(ZakerNewsModule module,
      Provider<ZakerNewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ZakerNewsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ZakerNewsContract.Model provideInstance(ZakerNewsModule module,
      Provider<ZakerNewsModel> modelProvider) {
    // The dependency is resolved before the module method is called. An error while building the
    // model therefore surfaces from this line.
    return proxyProvideZakerNewsModel(module, modelProvider.get());
  }

  public static ZakerNewsModule_ProvideZakerNewsModelFactory create(ZakerNewsModule module,
      Provider<ZakerNewsModel> modelProvider) {
    return new ZakerNewsModule_ProvideZakerNewsModelFactory(module, modelProvider);
  }

  public static ZakerNewsContract.Model proxyProvideZakerNewsModel(ZakerNewsModule instance,
      ZakerNewsModel model) {
    // A null model makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideZakerNewsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
