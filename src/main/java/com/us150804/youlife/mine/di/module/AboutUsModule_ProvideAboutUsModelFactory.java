/*
 * Supplies the About Us model binding for Dagger. get() asks modelProvider for an AboutUsModel,
 * passes it to AboutUsModule.provideAboutUsModel and returns the result as the contract type. The
 * static create and proxy methods let a component build this factory and call the module method
 * directly.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.AboutUsContract;
import com.us150804.youlife.mine.mvp.model.AboutUsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutUsModule_ProvideAboutUsModelFactory implements Factory<AboutUsContract.Model> {
  private final AboutUsModule module;

  /**
   * Consulted on every get(), so whether callers share one model or get fresh ones depends on the
   * provider the component passes in.
   */
  private final Provider<AboutUsModel> modelProvider;

  public AboutUsModule_ProvideAboutUsModelFactory(AboutUsModule module,
      Provider<AboutUsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutUsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AboutUsContract.Model provideInstance(AboutUsModule module,
      Provider<AboutUsModel> modelProvider) {
    return proxyProvideAboutUsModel(module, modelProvider.get());
  }

  public static AboutUsModule_ProvideAboutUsModelFactory create(AboutUsModule module,
      Provider<AboutUsModel> modelProvider) {
    return new AboutUsModule_ProvideAboutUsModelFactory(module, modelProvider);
  }

  public static AboutUsContract.Model proxyProvideAboutUsModel(AboutUsModule instance,
      AboutUsModel model) {
    // Rejects a null result with a NullPointerException carrying this message, because the
    // provides method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideAboutUsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
