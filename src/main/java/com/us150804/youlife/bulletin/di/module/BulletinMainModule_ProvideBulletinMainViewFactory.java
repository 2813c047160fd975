/*
 * Supplies BulletinMainContract.View by returning the view held in the wrapped BulletinMainModule.
 * get and provideInstance both end in the proxy method, which throws a NullPointerException
 * instead of returning null.
 */
package com.us150804.youlife.bulletin.di.module;

import com.us150804.youlife.bulletin.mvp.contract.BulletinMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulletinMainModule_ProvideBulletinMainViewFactory
    implements Factory<BulletinMainContract.View> {
  private final BulletinMainModule module;

  public BulletinMainModule_ProvideBulletinMainViewFactory(BulletinMainModule module) {
    this.module = module;
  }

  @Override
  public BulletinMainContract.View get() {
    return provideInstance(module);
  }

  public static BulletinMainContract.View provideInstance(BulletinMainModule module) {
    return proxyProvideBulletinMainView(module);
  }

  public static BulletinMainModule_ProvideBulletinMainViewFactory create(
      BulletinMainModule module) {
    return new BulletinMainModule_ProvideBulletinMainViewFactory(module);
  }

  public static BulletinMainContract.View proxyProvideBulletinMainView(BulletinMainModule instance) {
    // Catches a module built with a null view at the point where the view is first requested.
    return Preconditions.checkNotNull(
        instance.provideBulletinMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
