/*
 * Supplies the View binding of AllServiceModule. get() returns whatever view the module was
 * constructed with, after a null check, so that view is fixed when the module is built.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.AllServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 此类由Dagger2自动生成
 */
public final class AllServiceModule_ProvideAllServiceViewFactory implements Factory<AllServiceContract.View> {
  private final AllServiceModule module;

  public AllServiceModule_ProvideAllServiceViewFactory(AllServiceModule module) {
    this.module = module;
  }

  @Override
  public AllServiceContract.View get() {
    // Delegates to the static path, so the instance and static routes return the same module-held
    // view.
    return provideInstance(module);
  }

  public static AllServiceContract.View provideInstance(AllServiceModule module) {
    return proxyProvideAllServiceView(module);
  }

  public static AllServiceModule_ProvideAllServiceViewFactory create(AllServiceModule module) {
    return new AllServiceModule_ProvideAllServiceViewFactory(module);
  }

  public static AllServiceContract.View proxyProvideAllServiceView(AllServiceModule module) {
    // A module built with a null view fails here with NullPointerException at injection time, not
    // later when the view is used.
    return Preconditions.checkNotNull(
        module.provideAllServiceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
