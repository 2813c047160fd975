/*
 * Supplies CardShareListContract.Model to Dagger: each get() asks the held provider for a
 * CardShareListModel, hands it to the module's provide method and checks that the result is
 * non-null. The static create builds the factory, while provideInstance and the proxy method run
 * the same path without an instance.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.CardShareListContract;
import com.us150804.youlife.watercard.mvp.model.CardShareListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 呼叫CardShareListModule.provideCardShareListModel()方法獲取一個物件
 */
public final class CardShareListModule_ProvideCardShareListModelFactory implements Factory<CardShareListContract.Model> {
  private final CardShareListModule module;

  /**
   * Consulted on every get(); this factory keeps no instance of its own.
   */
  private final Provider<CardShareListModel> modelProvider;

  public CardShareListModule_ProvideCardShareListModelFactory(
      CardShareListModule module, Provider<CardShareListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CardShareListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CardShareListContract.Model provideInstance(
      CardShareListModule module, Provider<CardShareListModel> modelProvider) {
    // The provider runs first, so any failure to build the model surfaces before the module is
    // called.
    return proxyProvideCardShareListModel(module, modelProvider.get());
  }

  public static CardShareListModule_ProvideCardShareListModelFactory create(
      CardShareListModule module, Provider<CardShareListModel> modelProvider) {
    return new CardShareListModule_ProvideCardShareListModelFactory(module, modelProvider);
  }

  public static CardShareListContract.Model proxyProvideCardShareListModel(
      CardShareListModule instance, CardShareListModel model) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideCardShareListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
