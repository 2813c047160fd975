/*
 * Makes the module's stored view available as a Dagger Factory. get() runs through provideInstance
 * to proxyProvideARDetectedView, which calls the module method and rejects null. Only the module
 * is needed, because the view is fixed at module construction.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.ARDetectedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ARDetectedModule_ProvideARDetectedViewFactory implements Factory<ARDetectedContract.View> {
  /**
   * Holds the module whose view is returned; no other state is kept.
   */
  private final ARDetectedModule module;

  public ARDetectedModule_ProvideARDetectedViewFactory(ARDetectedModule module) {
    this.module = module;
  }

  @Override
  public ARDetectedContract.View get() {
    // Each call returns the module's same stored reference.
    return provideInstance(module);
  }

  public static ARDetectedContract.View provideInstance(ARDetectedModule module) {
    return proxyProvideARDetectedView(module);
  }

  public static ARDetectedModule_ProvideARDetectedViewFactory create(ARDetectedModule module) {
    return new ARDetectedModule_ProvideARDetectedViewFactory(module);
  }

  public static ARDetectedContract.View proxyProvideARDetectedView(ARDetectedModule instance) {
    // Fails with a NullPointerException when the module was built with a null view.
    return Preconditions.checkNotNull(instance.provideARDetectedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
