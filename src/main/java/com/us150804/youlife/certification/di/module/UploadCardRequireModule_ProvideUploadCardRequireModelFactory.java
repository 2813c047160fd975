/*
 * Produces UploadCardRequireContract.Model for injection. get calls provideInstance, which obtains
 * an UploadCardRequireModel from the held provider and passes it to provideUploadCardRequireModel
 * via the static proxy. The static create and proxy methods allow the same binding to be used
 * without a factory instance.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.UploadCardRequireContract;
import com.us150804.youlife.certification.mvp.model.UploadCardRequireModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadCardRequireModule_ProvideUploadCardRequireModelFactory implements Factory<UploadCardRequireContract.Model> {
  private final UploadCardRequireModule module;

  /**
   * Supplies the concrete model; whether calls share one object depends on how this provider is
   * scoped.
   */
  private final Provider<UploadCardRequireModel> modelProvider;

  public UploadCardRequireModule_ProvideUploadCardRequireModelFactory(
      UploadCardRequireModule module, Provider<UploadCardRequireModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadCardRequireContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UploadCardRequireContract.Model provideInstance(UploadCardRequireModule module,
      Provider<UploadCardRequireModel> modelProvider) {
    // The provider is queried on every call, before the module method runs.
    return proxyProvideUploadCardRequireModel(module, modelProvider.get());
  }

  public static UploadCardRequireModule_ProvideUploadCardRequireModelFactory create(
      UploadCardRequireModule module, Provider<UploadCardRequireModel> modelProvider) {
    return new UploadCardRequireModule_ProvideUploadCardRequireModelFactory(module, modelProvider);
  }

  public static UploadCardRequireContract.Model proxyProvideUploadCardRequireModel(
      UploadCardRequireModule instance, UploadCardRequireModel model) {
    // The module hands back its argument, so a null result means the provider gave null.
    // checkNotNull then throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUploadCardRequireModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
