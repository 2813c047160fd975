/*
 * Connects the module's Model provider method to Dagger's Factory interface. get() calls
 * provideInstance, which fetches an ARFaceDetectionModel from modelProvider. It hands that model
 * to proxyProvideARFaceDetectionModel, which runs the module method and throws if the result is
 * null. The static members let callers use each step without an instance.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.ARFaceDetectionContract;
import com.us150804.youlife.certification.mvp.model.ARFaceDetectionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ARFaceDetectionModule_ProvideARFaceDetectionModelFactory implements Factory<ARFaceDetectionContract.Model> {
  private final ARFaceDetectionModule module;

  /**
   * Resolved on each get(); whether the model is reused depends on this provider.
   */
  private final Provider<ARFaceDetectionModel> modelProvider;

  public ARFaceDetectionModule_ProvideARFaceDetectionModelFactory(ARFaceDetectionModule module,
      Provider<ARFaceDetectionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ARFaceDetectionContract.Model get() {
    // This class caches nothing, so each call repeats provider lookup and module invocation.
    return provideInstance(module, modelProvider);
  }

  public static ARFaceDetectionContract.Model provideInstance(ARFaceDetectionModule module,
      Provider<ARFaceDetectionModel> modelProvider) {
    // The model is built before the module method sees it, so construction errors surface first.
    return proxyProvideARFaceDetectionModel(module, modelProvider.get());
  }

  public static ARFaceDetectionModule_ProvideARFaceDetectionModelFactory create(
      ARFaceDetectionModule module, Provider<ARFaceDetectionModel> modelProvider) {
    return new ARFaceDetectionModule_ProvideARFaceDetectionModelFactory(module, modelProvider);
  }

  public static ARFaceDetectionContract.Model proxyProvideARFaceDetectionModel(
      ARFaceDetectionModule instance, ARFaceDetectionModel model) {
    // Turns a null return into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideARFaceDetectionModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
