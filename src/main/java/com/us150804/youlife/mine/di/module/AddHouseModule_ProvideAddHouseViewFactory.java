/*
 * Supplies the add-house view binding by delegating get() to the module's provideAddHouseView and
 * rejecting a null result. The module instance is the only state held.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.AddHouseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddHouseModule_ProvideAddHouseViewFactory implements Factory<AddHouseContract.View> {
  private final AddHouseModule module;

  public AddHouseModule_ProvideAddHouseViewFactory(AddHouseModule module) {
    this.module = module;
  }

  @Override
  public AddHouseContract.View get() {
    return provideInstance(module);
  }

  public static AddHouseContract.View provideInstance(AddHouseModule module) {
    return proxyProvideAddHouseView(module);
  }

  public static AddHouseModule_ProvideAddHouseViewFactory create(AddHouseModule module) {
    return new AddHouseModule_ProvideAddHouseViewFactory(module);
  }

  public static AddHouseContract.View proxyProvideAddHouseView(AddHouseModule instance) {
    // Throws NullPointerException when the module was constructed with a null view.
    return Preconditions.checkNotNull(instance.provideAddHouseView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
