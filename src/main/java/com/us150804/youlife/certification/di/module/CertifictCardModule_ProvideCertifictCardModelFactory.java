/*
 * Links the module's Model provider method to Dagger's Factory interface. get() calls
 * provideInstance, which pulls a CertifictCardModel from modelProvider. It passes that model to
 * proxyProvideCertifictCardModel, where the module method runs and its result is checked for null.
 * The static entry points work without a factory instance.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.CertifictCardContract;
import com.us150804.youlife.certification.mvp.model.CertifictCardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CertifictCardModule_ProvideCertifictCardModelFactory implements Factory<CertifictCardContract.Model> {
  private final CertifictCardModule module;

  /**
   * Consulted on every get(); model reuse is decided by this provider.
   */
  private final Provider<CertifictCardModel> modelProvider;

  public CertifictCardModule_ProvideCertifictCardModelFactory(CertifictCardModule module,
      Provider<CertifictCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CertifictCardContract.Model get() {
    // No result is kept, so each call runs the full chain again.
    return provideInstance(module, modelProvider);
  }

  public static CertifictCardContract.Model provideInstance(CertifictCardModule module,
      Provider<CertifictCardModel> modelProvider) {
    // The model is fetched before the module method is called, so its construction errors show
    // first.
    return proxyProvideCertifictCardModel(module, modelProvider.get());
  }

  public static CertifictCardModule_ProvideCertifictCardModelFactory create(
      CertifictCardModule module, Provider<CertifictCardModel> modelProvider) {
    return new CertifictCardModule_ProvideCertifictCardModelFactory(module, modelProvider);
  }

  public static CertifictCardContract.Model proxyProvideCertifictCardModel(
      CertifictCardModule instance, CertifictCardModel model) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCertifictCardModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
