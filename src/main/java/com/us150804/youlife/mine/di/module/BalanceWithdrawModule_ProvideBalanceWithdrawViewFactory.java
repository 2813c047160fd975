/*
 * Supplies the balance withdraw view binding. get() goes through provideInstance and the proxy
 * method to the module's provideBalanceWithdrawView, and then null-checks the result. The view
 * comes straight from the module, so no provider is involved.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.BalanceWithdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BalanceWithdrawModule_ProvideBalanceWithdrawViewFactory implements Factory<BalanceWithdrawContract.View> {
  private final BalanceWithdrawModule module;

  public BalanceWithdrawModule_ProvideBalanceWithdrawViewFactory(BalanceWithdrawModule module) {
    this.module = module;
  }

  @Override
  public BalanceWithdrawContract.View get() {
    return provideInstance(module);
  }

  public static BalanceWithdrawContract.View provideInstance(BalanceWithdrawModule module) {
    return proxyProvideBalanceWithdrawView(module);
  }

  public static BalanceWithdrawModule_ProvideBalanceWithdrawViewFactory create(
      BalanceWithdrawModule module) {
    return new BalanceWithdrawModule_ProvideBalanceWithdrawViewFactory(module);
  }

  public static BalanceWithdrawContract.View proxyProvideBalanceWithdrawView(
      BalanceWithdrawModule instance) {
    // Fails with NullPointerException if the module holds a null view, so a missing view is caught
    // at injection time.
    return Preconditions.checkNotNull(instance.provideBalanceWithdrawView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
