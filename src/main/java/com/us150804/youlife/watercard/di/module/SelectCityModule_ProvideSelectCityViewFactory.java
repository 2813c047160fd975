/*
 * Supplies SelectCityContract.View to Dagger by reading the view the module was built with and
 * checking that it is not null. It depends on the module alone, and its static methods give the
 * same lookup without an instance.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.SelectCityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 呼叫SelectCityModule.provideSelectCityView()方法獲取一個物件
 */
public final class SelectCityModule_ProvideSelectCityViewFactory implements Factory<SelectCityContract.View> {
  /**
   * Every get() reads the view from this module anew.
   */
  private final SelectCityModule module;

  public SelectCityModule_ProvideSelectCityViewFactory(SelectCityModule module) {
    this.module = module;
  }

  @Override
  public SelectCityContract.View get() {
    return provideInstance(module);
  }

  public static SelectCityContract.View provideInstance(SelectCityModule module) {
    return proxyProvideSelectCityView(module);
  }

  public static SelectCityModule_ProvideSelectCityViewFactory create(SelectCityModule module) {
    return new SelectCityModule_ProvideSelectCityViewFactory(module);
  }

  public static SelectCityContract.View proxyProvideSelectCityView(SelectCityModule instance) {
    // Throws NullPointerException with this message if the stored view is null.
    return Preconditions.checkNotNull(
        instance.provideSelectCityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
