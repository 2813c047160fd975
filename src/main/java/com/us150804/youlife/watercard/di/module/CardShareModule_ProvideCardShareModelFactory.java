/*
 * Gives Dagger a CardShareContract.Model by pulling a CardShareModel from the held provider,
 * passing it through the module's provide method and rejecting a null result. get() delegates to
 * the static provideInstance, which delegates to the proxy method, so a component can use either
 * the factory object or the static path.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.CardShareContract;
import com.us150804.youlife.watercard.mvp.model.CardShareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 呼叫CardShareModule.provideCardShareModel()方法獲取一個物件
 */
public final class CardShareModule_ProvideCardShareModelFactory implements Factory<CardShareContract.Model> {
  /**
   * Supplies the module whose provide method performs the binding on each call.
   */
  private final CardShareModule module;

  /**
   * Asked once per get() call; nothing is cached here.
   */
  private final Provider<CardShareModel> modelProvider;

  public CardShareModule_ProvideCardShareModelFactory(
      CardShareModule module, Provider<CardShareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CardShareContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CardShareContract.Model provideInstance(
      CardShareModule module, Provider<CardShareModel> modelProvider) {
    // The model is built before the module method runs, so construction errors surface first.
    return proxyProvideCardShareModel(module, modelProvider.get());
  }

  public static CardShareModule_ProvideCardShareModelFactory create(
      CardShareModule module, Provider<CardShareModel> modelProvider) {
    return new CardShareModule_ProvideCardShareModelFactory(module, modelProvider);
  }

  public static CardShareContract.Model proxyProvideCardShareModel(
      CardShareModule instance, CardShareModel model) {
    // A null from the module method raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCardShareModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
