/*
 * Supplies BulletinDetailContract.View to Dagger by returning the view stored in the
 * BulletinDetailModule it wraps. get, provideInstance and the proxy method all lead to
 * provideBulletinDetailView, and the proxy throws a NullPointerException on a null result.
 */
package com.us150804.youlife.bulletin.di.module;

import com.us150804.youlife.bulletin.mvp.contract.BulletinDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulletinDetailModule_ProvideBulletinDetailViewFactory
    implements Factory<BulletinDetailContract.View> {
  private final BulletinDetailModule module;

  public BulletinDetailModule_ProvideBulletinDetailViewFactory(BulletinDetailModule module) {
    this.module = module;
  }

  @Override
  public BulletinDetailContract.View get() {
    return provideInstance(module);
  }

  public static BulletinDetailContract.View provideInstance(BulletinDetailModule module) {
    return proxyProvideBulletinDetailView(module);
  }

  public static BulletinDetailModule_ProvideBulletinDetailViewFactory create(
      BulletinDetailModule module) {
    return new BulletinDetailModule_ProvideBulletinDetailViewFactory(module);
  }

  public static BulletinDetailContract.View proxyProvideBulletinDetailView(
      BulletinDetailModule instance) {
    // A module constructed with a null view fails here, instead of passing null on to whatever
    // asked for the view.
    return Preconditions.checkNotNull(
        instance.provideBulletinDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
