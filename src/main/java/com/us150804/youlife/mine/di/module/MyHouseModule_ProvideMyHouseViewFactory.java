/*
 * Hands back the view stored in MyHouseModule as MyHouseContract.View through the chain get(),
 * provideInstance, proxyProvideMyHouseView.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.MyHouseContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyHouseModule_ProvideMyHouseViewFactory implements Factory<MyHouseContract.View> {
  /**
   * Same module for every call, fixed in the constructor.
   */
  private final MyHouseModule module;

  public MyHouseModule_ProvideMyHouseViewFactory(MyHouseModule module) {
    this.module = module;
  }

  @Override
  public MyHouseContract.View get() {
    return provideInstance(module);
  }

  public static MyHouseContract.View provideInstance(MyHouseModule module) {
    return proxyProvideMyHouseView(module);
  }

  public static MyHouseModule_ProvideMyHouseViewFactory create(MyHouseModule module) {
    return new MyHouseModule_ProvideMyHouseViewFactory(module);
  }

  public static MyHouseContract.View proxyProvideMyHouseView(MyHouseModule instance) {
    // A null view in the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(instance.provideMyHouseView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
