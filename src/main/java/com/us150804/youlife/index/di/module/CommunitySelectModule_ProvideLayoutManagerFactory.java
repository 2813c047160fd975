/*
 * Creates the LinearLayoutManager for the community-select list by calling the module's
 * provideLayoutManager, which builds a new one from the view's activity on every call made through
 * this factory.
 */
package com.us150804.youlife.index.di.module;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class CommunitySelectModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CommunitySelectModule module;

  public CommunitySelectModule_ProvideLayoutManagerFactory(CommunitySelectModule module) {

      this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module);
  }

  public static LinearLayoutManager provideInstance(CommunitySelectModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static CommunitySelectModule_ProvideLayoutManagerFactory create(CommunitySelectModule module) {
    return new CommunitySelectModule_ProvideLayoutManagerFactory(module);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(CommunitySelectModule instance) {
    // This needs a module whose view is non-null, since provideLayoutManager calls
    // view.getActivity(); a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
