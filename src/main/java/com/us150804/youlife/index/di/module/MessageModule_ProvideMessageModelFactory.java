/*
 * Supplies MessageContract.Model by first resolving a MessageModel from modelProvider and then
 * passing it to MessageModule.provideMessageModel. get() hands both stored fields to the static
 * provideInstance, which calls proxyProvideMessageModel, so the same steps can also run without a
 * factory object.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.MessageContract;
import com.us150804.youlife.index.mvp.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageModelFactory implements Factory<MessageContract.Model> {
  private final MessageModule module;

  private final Provider<MessageModel> modelProvider;

  public MessageModule_ProvideMessageModelFactory(
      MessageModule module, Provider<MessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MessageContract.Model provideInstance(
      MessageModule module, Provider<MessageModel> modelProvider) {
    // The provider is asked on every call, so whether a new MessageModel is built each time
    // depends on how modelProvider was made.
    return proxyProvideMessageModel(module, modelProvider.get());
  }

  public static MessageModule_ProvideMessageModelFactory create(
      MessageModule module, Provider<MessageModel> modelProvider) {
    return new MessageModule_ProvideMessageModelFactory(module, modelProvider);
  }

  public static MessageContract.Model proxyProvideMessageModel(
      MessageModule instance, MessageModel model) {
    // A null result throws NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideMessageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
