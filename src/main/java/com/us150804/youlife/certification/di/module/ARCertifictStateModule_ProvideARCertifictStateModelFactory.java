/*
 * Adapts the module's Model provider method to Dagger's Factory interface. get() delegates to the
 * static provideInstance, which asks modelProvider for an ARCertifictStateModel. It then passes
 * that model to proxyProvideARCertifictStateModel, which calls the module method and rejects a
 * null result. The static entry points let callers reach each step without holding a factory
 * instance.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.ARCertifictStateContract;
import com.us150804.youlife.certification.mvp.model.ARCertifictStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ARCertifictStateModule_ProvideARCertifictStateModelFactory implements Factory<ARCertifictStateContract.Model> {
  private final ARCertifictStateModule module;

  /**
   * Queried on every get(); whether the same model comes back depends on this provider, not on
   * this class.
   */
  private final Provider<ARCertifictStateModel> modelProvider;

  public ARCertifictStateModule_ProvideARCertifictStateModelFactory(ARCertifictStateModule module,
      Provider<ARCertifictStateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ARCertifictStateContract.Model get() {
    // Nothing is cached here, so each call repeats the full chain unless the caller keeps the
    // result.
    return provideInstance(module, modelProvider);
  }

  public static ARCertifictStateContract.Model provideInstance(ARCertifictStateModule module,
      Provider<ARCertifictStateModel> modelProvider) {
    // The provider is resolved before the module method runs, so any failure building the model
    // surfaces first.
    return proxyProvideARCertifictStateModel(module, modelProvider.get());
  }

  public static ARCertifictStateModule_ProvideARCertifictStateModelFactory create(
      ARCertifictStateModule module, Provider<ARCertifictStateModel> modelProvider) {
    return new ARCertifictStateModule_ProvideARCertifictStateModelFactory(module, modelProvider);
  }

  public static ARCertifictStateContract.Model proxyProvideARCertifictStateModel(
      ARCertifictStateModule instance, ARCertifictStateModel model) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of entering the graph.
    return Preconditions.checkNotNull(instance.provideARCertifictStateModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
