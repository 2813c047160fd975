/*
 * Returns the view passed to MyIntegralModule's constructor as MyIntegralContract.View; get() runs
 * through provideInstance to proxyProvideMyIntegralView, which asks the module for it.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.MyIntegralContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyIntegralModule_ProvideMyIntegralViewFactory implements Factory<MyIntegralContract.View> {
  /**
   * Set once; every call reads this module's stored view.
   */
  private final MyIntegralModule module;

  public MyIntegralModule_ProvideMyIntegralViewFactory(MyIntegralModule module) {
    this.module = module;
  }

  @Override
  public MyIntegralContract.View get() {
    return provideInstance(module);
  }

  public static MyIntegralContract.View provideInstance(MyIntegralModule module) {
    return proxyProvideMyIntegralView(module);
  }

  public static MyIntegralModule_ProvideMyIntegralViewFactory create(MyIntegralModule module) {
    return new MyIntegralModule_ProvideMyIntegralViewFactory(module);
  }

  public static MyIntegralContract.View proxyProvideMyIntegralView(MyIntegralModule instance) {
    // If the module holds a null view, this throws NullPointerException rather than returning
    // null.
    return Preconditions.checkNotNull(instance.provideMyIntegralView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
