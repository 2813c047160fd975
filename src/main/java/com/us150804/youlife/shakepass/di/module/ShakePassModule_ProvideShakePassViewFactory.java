/*
 * Supplies ShakePassContract.View to the graph by returning the view held by the module. get goes
 * through provideInstance to proxyProvideShakePassView, which rejects a null result.
 */
package com.us150804.youlife.shakepass.di.module;

import com.us150804.youlife.shakepass.mvp.contract.ShakePassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShakePassModule_ProvideShakePassViewFactory implements Factory<ShakePassContract.View> {
  private final ShakePassModule module;

  public ShakePassModule_ProvideShakePassViewFactory(ShakePassModule module) {
    this.module = module;
  }

  @Override
  public ShakePassContract.View get() {
    return provideInstance(module);
  }

  // Static path with the same result as get.
  public static ShakePassContract.View provideInstance(ShakePassModule module) {
    return proxyProvideShakePassView(module);
  }

  public static ShakePassModule_ProvideShakePassViewFactory create(ShakePassModule module) {
    return new ShakePassModule_ProvideShakePassViewFactory(module);
  }

  public static ShakePassContract.View proxyProvideShakePassView(ShakePassModule instance) {
    // A module constructed with a null view fails here at injection time.
    return Preconditions.checkNotNull(
        instance.provideShakePassView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
