/*
 * Factory that returns the view object held by a VisitorDetailModule. get calls provideInstance,
 * which goes through the static proxy to the module's provide method. It needs no provider because
 * the module already holds the view.
 */
package com.us150804.youlife.sharepass.di.module;

import com.us150804.youlife.sharepass.mvp.contract.VisitorDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitorDetailModule_ProvideVisitorDetailViewFactory implements Factory<VisitorDetailContract.View> {
  private final VisitorDetailModule module;

  public VisitorDetailModule_ProvideVisitorDetailViewFactory(VisitorDetailModule module) {
    this.module = module;
  }

  @Override
  public VisitorDetailContract.View get() {
    return provideInstance(module);
  }

  public static VisitorDetailContract.View provideInstance(VisitorDetailModule module) {
    return proxyProvideVisitorDetailView(module);
  }

  public static VisitorDetailModule_ProvideVisitorDetailViewFactory create(
      VisitorDetailModule module) {
    return new VisitorDetailModule_ProvideVisitorDetailViewFactory(module);
  }

  public static VisitorDetailContract.View proxyProvideVisitorDetailView(VisitorDetailModule instance) {
    // A module built with a null view fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideVisitorDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
