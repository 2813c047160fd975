/*
 * Yields PropertyPayDetailContract.View by asking PropertyPayDetailModule for the view it was
 * built with. create makes the factory used through get, and provideInstance and
 * proxyProvidePropertyPayDetailView reach the same module method statically. Every path throws
 * NullPointerException with the @Provides message when that view is null.
 */
package com.us150804.youlife.propertypay.di.module;

import com.us150804.youlife.propertypay.mvp.contract.PropertyPayDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertyPayDetailModule_ProvidePropertyPayDetailViewFactory implements Factory<PropertyPayDetailContract.View> {
  private final PropertyPayDetailModule module;

  public PropertyPayDetailModule_ProvidePropertyPayDetailViewFactory(
      PropertyPayDetailModule module) {
    this.module = module;
  }

  /**
   * Reads the module afresh on each call and stores nothing itself.
   */
  @Override
  public PropertyPayDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.providePropertyPayDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Performs the same checked lookup as get without a factory object.
   */
  public static PropertyPayDetailContract.View provideInstance(PropertyPayDetailModule module) {
    return proxyProvidePropertyPayDetailView(module);
  }

  public static PropertyPayDetailModule_ProvidePropertyPayDetailViewFactory create(PropertyPayDetailModule module) {
    return new PropertyPayDetailModule_ProvidePropertyPayDetailViewFactory(module);
  }

  /** Proxies {@link PropertyPayDetailModule#providePropertyPayDetailView()}. */
  public static PropertyPayDetailContract.View proxyProvidePropertyPayDetailView(
      PropertyPayDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.providePropertyPayDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
