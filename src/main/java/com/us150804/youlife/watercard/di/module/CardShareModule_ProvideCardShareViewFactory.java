/*
 * Hands Dagger the CardShareContract.View stored in the module, checking that it is non-null. The
 * factory holds only the module, and the static create, provideInstance and proxy methods offer
 * the same lookup.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.CardShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 呼叫CardShareModule.provideCardShareView()方法獲取一個物件
 */
public final class CardShareModule_ProvideCardShareViewFactory implements Factory<CardShareContract.View> {
  /**
   * The only state; each get() reads the view from it again.
   */
  private final CardShareModule module;

  public CardShareModule_ProvideCardShareViewFactory(CardShareModule module) {
    this.module = module;
  }

  @Override
  public CardShareContract.View get() {
    return provideInstance(module);
  }

  public static CardShareContract.View provideInstance(CardShareModule module) {
    return proxyProvideCardShareView(module);
  }

  public static CardShareModule_ProvideCardShareViewFactory create(CardShareModule module) {
    return new CardShareModule_ProvideCardShareViewFactory(module);
  }

  public static CardShareContract.View proxyProvideCardShareView(CardShareModule instance) {
    // Fails with NullPointerException and this message if the module was given a null view.
    return Preconditions.checkNotNull(
        instance.provideCardShareView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
