/*
 * Supplies the View binding of CarReportingModule. get() returns the view the module was
 * constructed with, after a null check, so the view is fixed when the module is built and every
 * call yields that same object.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.CarReportingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 此类由Dagger2自动生成
 */
public final class CarReportingModule_ProvideCarReportingViewFactory implements Factory<CarReportingContract.View> {
  private final CarReportingModule module;

  public CarReportingModule_ProvideCarReportingViewFactory(CarReportingModule module) {
    this.module = module;
  }

  @Override
  public CarReportingContract.View get() {
    // Delegates to the static path, so the instance and static routes return the same module-held
    // view.
    return provideInstance(module);
  }

  public static CarReportingContract.View provideInstance(CarReportingModule module) {
    return proxyProvideCarReportingView(module);
  }

  public static CarReportingModule_ProvideCarReportingViewFactory create(CarReportingModule module) {
    return new CarReportingModule_ProvideCarReportingViewFactory(module);
  }

  public static CarReportingContract.View proxyProvideCarReportingView(CarReportingModule module) {
    // A module built with a null view fails here with NullPointerException at injection time, not
    // later when the view is used.
    return Preconditions.checkNotNull(
        module.provideCarReportingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
