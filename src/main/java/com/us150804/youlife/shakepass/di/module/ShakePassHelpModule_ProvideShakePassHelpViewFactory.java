/*
 * Supplies ShakePassHelpContract.View to the graph by returning the view held by the module. get
 * goes through provideInstance to proxyProvideShakePassHelpView. That last step rejects a null
 * result.
 */
package com.us150804.youlife.shakepass.di.module;

import com.us150804.youlife.shakepass.mvp.contract.ShakePassHelpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShakePassHelpModule_ProvideShakePassHelpViewFactory implements Factory<ShakePassHelpContract.View> {
  private final ShakePassHelpModule module;

  public ShakePassHelpModule_ProvideShakePassHelpViewFactory(ShakePassHelpModule module) {
    this.module = module;
  }

  @Override
  public ShakePassHelpContract.View get() {
    return provideInstance(module);
  }

  // Static path with the same result as get.
  public static ShakePassHelpContract.View provideInstance(ShakePassHelpModule module) {
    return proxyProvideShakePassHelpView(module);
  }

  public static ShakePassHelpModule_ProvideShakePassHelpViewFactory create(
      ShakePassHelpModule module) {
    return new ShakePassHelpModule_ProvideShakePassHelpViewFactory(module);
  }

  public static ShakePassHelpContract.View proxyProvideShakePassHelpView(
      ShakePassHelpModule instance) {
    // A module built with a null view fails here with a NullPointerException at injection time.
    return Preconditions.checkNotNull(
        instance.provideShakePassHelpView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
