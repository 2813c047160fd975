/*
 * Supplies MainContract.View to Dagger by calling provideMainView on the held MainModule each time
 * get() runs, passing through provideInstance and then proxyProvideMainView. The factory keeps no
 * cached value, and a null from the module is turned into an exception rather than returned.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return provideInstance(module);
  }

  public static MainContract.View provideInstance(MainModule module) {
    return proxyProvideMainView(module);
  }

  public static MainModule_ProvideMainViewFactory create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }

  public static MainContract.View proxyProvideMainView(MainModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
