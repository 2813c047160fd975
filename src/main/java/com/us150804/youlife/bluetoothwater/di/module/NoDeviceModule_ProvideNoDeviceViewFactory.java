/*
 * Dagger factory for the no-device view binding. get() returns
 * NoDeviceModule.provideNoDeviceView() after a null check, through static helpers that also work
 * without a factory instance.
 */
package com.us150804.youlife.bluetoothwater.di.module;

import com.us150804.youlife.bluetoothwater.mvp.contract.NoDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoDeviceModule_ProvideNoDeviceViewFactory implements Factory<NoDeviceContract.View> {
  private final NoDeviceModule module;

  public NoDeviceModule_ProvideNoDeviceViewFactory(NoDeviceModule module) {
    this.module = module;
  }

  @Override
  public NoDeviceContract.View get() {
    return provideInstance(module);
  }

  public static NoDeviceContract.View provideInstance(NoDeviceModule module) {
    return proxyProvideNoDeviceView(module);
  }

  public static NoDeviceModule_ProvideNoDeviceViewFactory create(NoDeviceModule module) {
    return new NoDeviceModule_ProvideNoDeviceViewFactory(module);
  }

  public static NoDeviceContract.View proxyProvideNoDeviceView(NoDeviceModule instance) {
    // Throws a NullPointerException with this message when the module was built with a null view,
    // so a missing view fails at injection rather than later.
    return Preconditions.checkNotNull(
        instance.provideNoDeviceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
