/*
 * Supplies CardShareListContract.View to Dagger by asking the held module for the view it was
 * constructed with. No other dependency is involved, and the static methods expose the same lookup
 * without a factory instance.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.CardShareListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 呼叫CardShareListModule.provideCardShareListView()方法獲取一個物件
 */
public final class CardShareListModule_ProvideCardShareListViewFactory implements Factory<CardShareListContract.View> {
  /**
   * Every get() goes back to this module, so it returns whatever view the module holds.
   */
  private final CardShareListModule module;

  public CardShareListModule_ProvideCardShareListViewFactory(CardShareListModule module) {
    this.module = module;
  }

  @Override
  public CardShareListContract.View get() {
    return provideInstance(module);
  }

  public static CardShareListContract.View provideInstance(CardShareListModule module) {
    return proxyProvideCardShareListView(module);
  }

  public static CardShareListModule_ProvideCardShareListViewFactory create(CardShareListModule module) {
    return new CardShareListModule_ProvideCardShareListViewFactory(module);
  }

  public static CardShareListContract.View proxyProvideCardShareListView(CardShareListModule instance) {
    // Throws NullPointerException with this message if the module's view is null.
    return Preconditions.checkNotNull(
        instance.provideCardShareListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
