/*
 * Supplies the View binding of CarReportListModule. get() returns the view the module was
 * constructed with, after a null check, so the view is fixed when the module is built and every
 * call yields that same object.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.CarReportListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 此类由Dagger2自动生成
 */
public final class CarReportListModule_ProvideCarReportListViewFactory implements Factory<CarReportListContract.View> {
  private final CarReportListModule module;

  public CarReportListModule_ProvideCarReportListViewFactory(CarReportListModule module) {
    this.module = module;
  }

  @Override
  public CarReportListContract.View get() {
    // Delegates to the static path, so the instance and static routes return the same module-held
    // view.
    return provideInstance(module);
  }

  public static CarReportListContract.View provideInstance(CarReportListModule module) {
    return proxyProvideCarReportListView(module);
  }

  public static CarReportListModule_ProvideCarReportListViewFactory create(CarReportListModule module) {
    return new CarReportListModule_ProvideCarReportListViewFactory(module);
  }

  public static CarReportListContract.View proxyProvideCarReportListView(CarReportListModule module) {
    // A module built with a null view fails here with NullPointerException at injection time, not
    // later when the view is used.
    return Preconditions.checkNotNull(
        module.provideCarReportListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
