/*
 * Supplies DetectedContract.Model to the injector. It takes a DetectedModel from the held provider
 * and passes it to the module's provideDetectedModel method. Every call to get runs through
 * provideInstance and then the static proxy. The static methods let the same path run without a
 * factory instance.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.DetectedContract;
import com.us150804.youlife.certification.mvp.model.DetectedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetectedModule_ProvideDetectedModelFactory implements Factory<DetectedContract.Model> {
  private final DetectedModule module;

  /**
   * Source of the concrete model; its own scoping decides whether repeated get calls share one
   * instance.
   */
  private final Provider<DetectedModel> modelProvider;

  public DetectedModule_ProvideDetectedModelFactory(DetectedModule module,
      Provider<DetectedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DetectedContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DetectedContract.Model provideInstance(DetectedModule module,
      Provider<DetectedModel> modelProvider) {
    // The model is obtained before the module method runs, so a failure while building
    // DetectedModel surfaces here.
    return proxyProvideDetectedModel(module, modelProvider.get());
  }

  public static DetectedModule_ProvideDetectedModelFactory create(DetectedModule module,
      Provider<DetectedModel> modelProvider) {
    return new DetectedModule_ProvideDetectedModelFactory(module, modelProvider);
  }

  public static DetectedContract.Model proxyProvideDetectedModel(DetectedModule instance,
      DetectedModel model) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // null never reaches the caller.
    return Preconditions.checkNotNull(instance.provideDetectedModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
