/*
 * Supplies the withdraw-success view binding. get() delegates to the module's
 * provideBalanceWithdrawSuccessView and null-checks the result. Only the module reference is
 * stored, because the view lives inside the module.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.BalanceWithdrawSuccessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BalanceWithdrawSuccessModule_ProvideBalanceWithdrawSuccessViewFactory implements Factory<BalanceWithdrawSuccessContract.View> {
  private final BalanceWithdrawSuccessModule module;

  public BalanceWithdrawSuccessModule_ProvideBalanceWithdrawSuccessViewFactory(
      BalanceWithdrawSuccessModule module) {
    this.module = module;
  }

  @Override
  public BalanceWithdrawSuccessContract.View get() {
    return provideInstance(module);
  }

  public static BalanceWithdrawSuccessContract.View provideInstance(
      BalanceWithdrawSuccessModule module) {
    return proxyProvideBalanceWithdrawSuccessView(module);
  }

  public static BalanceWithdrawSuccessModule_ProvideBalanceWithdrawSuccessViewFactory create(
      BalanceWithdrawSuccessModule module) {
    return new BalanceWithdrawSuccessModule_ProvideBalanceWithdrawSuccessViewFactory(module);
  }

  public static BalanceWithdrawSuccessContract.View proxyProvideBalanceWithdrawSuccessView(
      BalanceWithdrawSuccessModule instance) {
    // A module constructed with a null view causes a NullPointerException here at injection time.
    return Preconditions.checkNotNull(instance.provideBalanceWithdrawSuccessView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
