/*
 * Supplies MessageContract.View by calling provideMessageView on the held MessageModule on every
 * get(), with no caching in this class.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageViewFactory implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideMessageViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    return provideInstance(module);
  }

  /**
   * Static, so the same lookup can run without building a factory; it only forwards to
   * proxyProvideMessageView.
   */
  public static MessageContract.View provideInstance(MessageModule module) {
    return proxyProvideMessageView(module);
  }

  public static MessageModule_ProvideMessageViewFactory create(MessageModule module) {
    return new MessageModule_ProvideMessageViewFactory(module);
  }

  public static MessageContract.View proxyProvideMessageView(MessageModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
