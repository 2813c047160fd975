/*
 * Adapts the module's Model provider method to Dagger's Factory interface. get() calls
 * provideInstance, which obtains a CertifictStateModel from modelProvider. It forwards that model
 * to proxyProvideCertifictStateModel, which invokes the module method and rejects null. The static
 * members allow callers to skip creating a factory instance.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.CertifictStateContract;
import com.us150804.youlife.certification.mvp.model.CertifictStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CertifictStateModule_ProvideCertifictStateModelFactory implements Factory<CertifictStateContract.Model> {
  private final CertifictStateModule module;

  /**
   * Queried each get(); whether the same model returns depends on this provider.
   */
  private final Provider<CertifictStateModel> modelProvider;

  public CertifictStateModule_ProvideCertifictStateModelFactory(CertifictStateModule module,
      Provider<CertifictStateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CertifictStateContract.Model get() {
    // Nothing is cached, so each call repeats provider lookup and module invocation.
    return provideInstance(module, modelProvider);
  }

  public static CertifictStateContract.Model provideInstance(CertifictStateModule module,
      Provider<CertifictStateModel> modelProvider) {
    // Model construction happens before the module method, so its failures surface first.
    return proxyProvideCertifictStateModel(module, modelProvider.get());
  }

  public static CertifictStateModule_ProvideCertifictStateModelFactory create(
      CertifictStateModule module, Provider<CertifictStateModel> modelProvider) {
    return new CertifictStateModule_ProvideCertifictStateModelFactory(module, modelProvider);
  }

  public static CertifictStateContract.Model proxyProvideCertifictStateModel(
      CertifictStateModule instance, CertifictStateModel model) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCertifictStateModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
