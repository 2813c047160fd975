/*
 * Supplies ShakePassContract.Model to the graph. It asks its provider for a ShakePassModel and
 * passes it through the module's provide method. get calls provideInstance, which calls
 * proxyProvideShakePassModel, and that step checks the result for null.
 */
package com.us150804.youlife.shakepass.di.module;

import com.us150804.youlife.shakepass.mvp.contract.ShakePassContract;
import com.us150804.youlife.shakepass.mvp.model.ShakePassModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShakePassModule_ProvideShakePassModelFactory implements Factory<ShakePassContract.Model> {
  private final ShakePassModule module;

  // Asked for a model once on each call to get.
  private final Provider<ShakePassModel> modelProvider;

  public ShakePassModule_ProvideShakePassModelFactory(ShakePassModule module,
      Provider<ShakePassModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShakePassContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  // Static path with the same result as get.
  public static ShakePassContract.Model provideInstance(ShakePassModule module,
      Provider<ShakePassModel> modelProvider) {
    return proxyProvideShakePassModel(module, modelProvider.get());
  }

  // Creating the factory resolves nothing; the model is built only on get.
  public static ShakePassModule_ProvideShakePassModelFactory create(ShakePassModule module,
      Provider<ShakePassModel> modelProvider) {
    return new ShakePassModule_ProvideShakePassModelFactory(module, modelProvider);
  }

  public static ShakePassContract.Model proxyProvideShakePassModel(ShakePassModule instance,
      ShakePassModel model) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideShakePassModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
