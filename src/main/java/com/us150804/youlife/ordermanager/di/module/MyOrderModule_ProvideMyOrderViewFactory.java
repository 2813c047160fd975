/*
 * Dagger factory that returns the view held by the order module. It takes no provider because the
 * module method needs no arguments.
 */
package com.us150804.youlife.ordermanager.di.module;

import com.us150804.youlife.ordermanager.mvp.contract.MyOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyOrderModule_ProvideMyOrderViewFactory implements Factory<MyOrderContract.View> {
  private final MyOrderModule module;

  public MyOrderModule_ProvideMyOrderViewFactory(MyOrderModule module) {
    this.module = module;
  }

  @Override
  public MyOrderContract.View get() {
    return provideInstance(module);
  }

  public static MyOrderContract.View provideInstance(MyOrderModule module) {
    return proxyProvideMyOrderView(module);
  }

  public static MyOrderModule_ProvideMyOrderViewFactory create(MyOrderModule module) {
    return new MyOrderModule_ProvideMyOrderViewFactory(module);
  }

  public static MyOrderContract.View proxyProvideMyOrderView(MyOrderModule instance) {
    // Throws with this message if the module method returns null, so the view given to the module
    // must be non-null.
    return Preconditions.checkNotNull(instance.provideMyOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
