/*
 * Factory that returns the view object held by a MyVisitorListModule. get calls provideInstance,
 * which goes through the static proxy to the module's provide method. It needs no provider because
 * the module already holds the view.
 */
package com.us150804.youlife.sharepass.di.module;

import com.us150804.youlife.sharepass.mvp.contract.MyVisitorListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyVisitorListModule_ProvideMyVisitorListViewFactory implements Factory<MyVisitorListContract.View> {
  private final MyVisitorListModule module;

  public MyVisitorListModule_ProvideMyVisitorListViewFactory(MyVisitorListModule module) {
    this.module = module;
  }

  @Override
  public MyVisitorListContract.View get() {
    return provideInstance(module);
  }

  public static MyVisitorListContract.View provideInstance(MyVisitorListModule module) {
    return proxyProvideMyVisitorListView(module);
  }

  public static MyVisitorListModule_ProvideMyVisitorListViewFactory create(
      MyVisitorListModule module) {
    return new MyVisitorListModule_ProvideMyVisitorListViewFactory(module);
  }

  public static MyVisitorListContract.View proxyProvideMyVisitorListView(MyVisitorListModule instance) {
    // A module built with a null view fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideMyVisitorListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
