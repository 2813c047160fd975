/*
 * Supplies SelectCommunityContract.View by asking the held module for the view given to its
 * constructor and rejecting a null. No other dependency is involved, and the static methods let a
 * component perform the lookup without creating the factory.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.SelectCommunityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 呼叫SelectCommunityModule.provideSelectCommunityView()方法獲取一個物件
 */
public final class SelectCommunityModule_ProvideSelectCommunityViewFactory implements Factory<SelectCommunityContract.View> {
  /**
   * The sole field; each get() goes back to it for the current view.
   */
  private final SelectCommunityModule module;

  public SelectCommunityModule_ProvideSelectCommunityViewFactory(SelectCommunityModule module) {
    this.module = module;
  }

  @Override
  public SelectCommunityContract.View get() {
    return provideInstance(module);
  }

  public static SelectCommunityContract.View provideInstance(SelectCommunityModule module) {
    return proxyProvideSelectCommunityView(module);
  }

  public static SelectCommunityModule_ProvideSelectCommunityViewFactory create(SelectCommunityModule module) {
    return new SelectCommunityModule_ProvideSelectCommunityViewFactory(module);
  }

  public static SelectCommunityContract.View proxyProvideSelectCommunityView(
      SelectCommunityModule instance) {
    // Raises NullPointerException with this message if the module's view is null.
    return Preconditions.checkNotNull(
        instance.provideSelectCommunityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
