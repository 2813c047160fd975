/*
 * Factory that returns the view object held by a VisitorReceiveModule. get calls provideInstance,
 * which goes through the static proxy to the module's provide method. It needs no provider because
 * the module already holds the view.
 */
package com.us150804.youlife.sharepass.di.module;

import com.us150804.youlife.sharepass.mvp.contract.VisitorReceiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitorReceiveModule_ProvideVisitorReceiveViewFactory implements Factory<VisitorReceiveContract.View> {
  private final VisitorReceiveModule module;

  public VisitorReceiveModule_ProvideVisitorReceiveViewFactory(VisitorReceiveModule module) {
    this.module = module;
  }

  @Override
  public VisitorReceiveContract.View get() {
    return provideInstance(module);
  }

  public static VisitorReceiveContract.View provideInstance(VisitorReceiveModule module) {
    return proxyProvideVisitorReceiveView(module);
  }

  public static VisitorReceiveModule_ProvideVisitorReceiveViewFactory create(
      VisitorReceiveModule module) {
    return new VisitorReceiveModule_ProvideVisitorReceiveViewFactory(module);
  }

  public static VisitorReceiveContract.View proxyProvideVisitorReceiveView(VisitorReceiveModule instance) {
    // A module built with a null view fails here with a NullPointerException carrying this
    // message, before the view can enter the graph.
    return Preconditions.checkNotNull(instance.provideVisitorReceiveView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
