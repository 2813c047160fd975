/*
 * Gives Dagger the list screen's RecyclerView.LayoutManager by calling the module's
 * provideLayoutManager, which builds a LinearLayoutManager from the view's activity. It follows
 * the same get → provideInstance → proxy path as the other factories.
 */
package com.us150804.youlife.bulletin.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulletinMainModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final BulletinMainModule module;

  public BulletinMainModule_ProvideLayoutManagerFactory(BulletinMainModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(BulletinMainModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static BulletinMainModule_ProvideLayoutManagerFactory create(BulletinMainModule module) {
    return new BulletinMainModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(BulletinMainModule instance) {
    // provideLayoutManager calls view.getActivity() on the module's view, so this throws if that
    // view is null.
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
