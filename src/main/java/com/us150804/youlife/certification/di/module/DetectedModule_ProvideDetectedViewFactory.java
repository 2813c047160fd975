/*
 * Supplies DetectedContract.View by delegating to the module's provideDetectedView method. It has
 * no other dependency, so the factory holds only the module.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.DetectedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetectedModule_ProvideDetectedViewFactory implements Factory<DetectedContract.View> {
  private final DetectedModule module;

  public DetectedModule_ProvideDetectedViewFactory(DetectedModule module) {
    this.module = module;
  }

  @Override
  public DetectedContract.View get() {
    return provideInstance(module);
  }

  public static DetectedContract.View provideInstance(DetectedModule module) {
    return proxyProvideDetectedView(module);
  }

  /**
   * Static way to build the factory, the same as calling the constructor.
   */
  public static DetectedModule_ProvideDetectedViewFactory create(DetectedModule module) {
    return new DetectedModule_ProvideDetectedViewFactory(module);
  }

  public static DetectedContract.View proxyProvideDetectedView(DetectedModule instance) {
    // A null view from the module makes checkNotNull throw NullPointerException with this message,
    // and injection fails at the point the view is first requested.
    return Preconditions.checkNotNull(instance.provideDetectedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
