/*
 * Supplies the VisitorSendContract.View binding by calling the module's provideVisitorSendView on
 * each get. get, provideInstance and the proxy method form one chain that ends in a null check. If
 * the module returns null, get throws a NullPointerException instead of passing null on.
 */
package com.us150804.youlife.sharepass.di.module;

import com.us150804.youlife.sharepass.mvp.contract.VisitorSendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorSendModule_ProvideVisitorSendViewFactory implements Factory<VisitorSendContract.View> {
  private final VisitorSendModule module;

  public VisitorSendModule_ProvideVisitorSendViewFactory(VisitorSendModule module) {
    this.module = module;
  }

  @Override
  public VisitorSendContract.View get() {
    return provideInstance(module);
  }

  public static VisitorSendContract.View provideInstance(VisitorSendModule module) {
    return proxyProvideVisitorSendView(module);
  }

  // create only stores the module, and no module method runs until get.
  public static VisitorSendModule_ProvideVisitorSendViewFactory create(VisitorSendModule module) {
    return new VisitorSendModule_ProvideVisitorSendViewFactory(module);
  }

  public static VisitorSendContract.View proxyProvideVisitorSendView(VisitorSendModule instance) {
    return Preconditions.checkNotNull(instance.provideVisitorSendView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
