/*
 * Dagger factory for the scan view binding. get() returns ScanModule.provideScanView() after a
 * null check, through static helpers usable without an instance.
 */
package com.us150804.youlife.bluetoothwater.di.module;

import com.us150804.youlife.bluetoothwater.mvp.contract.ScanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanModule_ProvideScanViewFactory implements Factory<ScanContract.View> {
  private final ScanModule module;

  public ScanModule_ProvideScanViewFactory(ScanModule module) {
    this.module = module;
  }

  @Override
  public ScanContract.View get() {
    return provideInstance(module);
  }

  public static ScanContract.View provideInstance(ScanModule module) {
    return proxyProvideScanView(module);
  }

  public static ScanModule_ProvideScanViewFactory create(ScanModule module) {
    return new ScanModule_ProvideScanViewFactory(module);
  }

  public static ScanContract.View proxyProvideScanView(ScanModule instance) {
    // Fails with a NullPointerException if ScanModule was constructed with a null view.
    return Preconditions.checkNotNull(
        instance.provideScanView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
