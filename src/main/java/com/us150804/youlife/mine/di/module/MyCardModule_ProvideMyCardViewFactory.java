/*
 * Returns the view stored in MyCardModule as MyCardContract.View, via get(), provideInstance and
 * proxyProvideMyCardView in turn.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.MyCardContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCardModule_ProvideMyCardViewFactory implements Factory<MyCardContract.View> {
  /**
   * Set once; each call reads this module's stored view.
   */
  private final MyCardModule module;

  public MyCardModule_ProvideMyCardViewFactory(MyCardModule module) {
    this.module = module;
  }

  @Override
  public MyCardContract.View get() {
    return provideInstance(module);
  }

  public static MyCardContract.View provideInstance(MyCardModule module) {
    return proxyProvideMyCardView(module);
  }

  public static MyCardModule_ProvideMyCardViewFactory create(MyCardModule module) {
    return new MyCardModule_ProvideMyCardViewFactory(module);
  }

  public static MyCardContract.View proxyProvideMyCardView(MyCardModule instance) {
    // A module built with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(instance.provideMyCardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
