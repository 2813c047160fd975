/*
 * Wraps the module's Model provider method in Dagger's Factory interface. get() calls
 * provideInstance, which takes an ARDetectedModel from modelProvider. That model goes to
 * proxyProvideARDetectedModel, which invokes the module method and throws on null. The static
 * forms allow use without a factory instance.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.ARDetectedContract;
import com.us150804.youlife.certification.mvp.model.ARDetectedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ARDetectedModule_ProvideARDetectedModelFactory implements Factory<ARDetectedContract.Model> {
  private final ARDetectedModule module;

  /**
   * Asked for a model on every get(); instance reuse depends on this provider.
   */
  private final Provider<ARDetectedModel> modelProvider;

  public ARDetectedModule_ProvideARDetectedModelFactory(ARDetectedModule module,
      Provider<ARDetectedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ARDetectedContract.Model get() {
    // No caching here; each call walks the whole chain again.
    return provideInstance(module, modelProvider);
  }

  public static ARDetectedContract.Model provideInstance(ARDetectedModule module,
      Provider<ARDetectedModel> modelProvider) {
    // The model is obtained before the module method runs, so failures building it appear first.
    return proxyProvideARDetectedModel(module, modelProvider.get());
  }

  public static ARDetectedModule_ProvideARDetectedModelFactory create(ARDetectedModule module,
      Provider<ARDetectedModel> modelProvider) {
    return new ARDetectedModule_ProvideARDetectedModelFactory(module, modelProvider);
  }

  public static ARDetectedContract.Model proxyProvideARDetectedModel(ARDetectedModule instance,
      ARDetectedModel model) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideARDetectedModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
