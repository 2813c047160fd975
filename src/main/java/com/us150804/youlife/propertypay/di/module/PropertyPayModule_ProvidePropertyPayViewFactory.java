/*
 * Yields PropertyPayContract.View by asking PropertyPayModule for its constructor-supplied view.
 * create makes the factory behind get, and provideInstance and proxyProvidePropertyPayView reach
 * the same method statically. Each path throws NullPointerException with the @Provides message
 * when that view is null.
 */
package com.us150804.youlife.propertypay.di.module;

import com.us150804.youlife.propertypay.mvp.contract.PropertyPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertyPayModule_ProvidePropertyPayViewFactory implements Factory<PropertyPayContract.View> {
  private final PropertyPayModule module;

  public PropertyPayModule_ProvidePropertyPayViewFactory(PropertyPayModule module) {
    this.module = module;
  }

  /**
   * Consults the module on every call and keeps no copy itself.
   */
  @Override
  public PropertyPayContract.View get() {
    return Preconditions.checkNotNull(
        module.providePropertyPayView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same checked lookup as get, without a factory instance.
   */
  public static PropertyPayContract.View provideInstance(PropertyPayModule module) {
    return proxyProvidePropertyPayView(module);
  }

  public static PropertyPayModule_ProvidePropertyPayViewFactory create(PropertyPayModule module) {
    return new PropertyPayModule_ProvidePropertyPayViewFactory(module);
  }

  /** Proxies {@link PropertyPayModule#providePropertyPayView()}. */
  public static PropertyPayContract.View proxyProvidePropertyPayView(PropertyPayModule instance) {
    return Preconditions.checkNotNull(
        instance.providePropertyPayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
