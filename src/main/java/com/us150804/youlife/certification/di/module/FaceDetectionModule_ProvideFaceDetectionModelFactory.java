/*
 * Produces FaceDetectionContract.Model for injection. get calls provideInstance, which pulls a
 * FaceDetectionModel from the held provider and hands it to provideFaceDetectionModel through the
 * static proxy. The static methods let the same path run without a factory instance.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.FaceDetectionContract;
import com.us150804.youlife.certification.mvp.model.FaceDetectionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceDetectionModule_ProvideFaceDetectionModelFactory implements Factory<FaceDetectionContract.Model> {
  private final FaceDetectionModule module;

  /**
   * Source of the concrete model; its scoping decides whether repeated get calls share one
   * instance.
   */
  private final Provider<FaceDetectionModel> modelProvider;

  public FaceDetectionModule_ProvideFaceDetectionModelFactory(FaceDetectionModule module,
      Provider<FaceDetectionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FaceDetectionContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static FaceDetectionContract.Model provideInstance(FaceDetectionModule module,
      Provider<FaceDetectionModel> modelProvider) {
    // The provider is asked once per call, and its result goes straight to the module.
    return proxyProvideFaceDetectionModel(module, modelProvider.get());
  }

  public static FaceDetectionModule_ProvideFaceDetectionModelFactory create(
      FaceDetectionModule module, Provider<FaceDetectionModel> modelProvider) {
    return new FaceDetectionModule_ProvideFaceDetectionModelFactory(module, modelProvider);
  }

  public static FaceDetectionContract.Model proxyProvideFaceDetectionModel(FaceDetectionModule instance,
      FaceDetectionModel model) {
    // The module returns its argument unchanged, so a null here can only come from the model
    // passed in. checkNotNull then throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFaceDetectionModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
