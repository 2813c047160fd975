/*
 * Supplies the balance withdraw model binding. Each get() takes a BalanceWithdrawModel from
 * modelProvider, hands it to BalanceWithdrawModule.provideBalanceWithdrawModel and returns it as
 * the contract interface. create() builds the factory for a component, and
 * proxyProvideBalanceWithdrawModel lets it call the module method with a model it already has.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.BalanceWithdrawContract;
import com.us150804.youlife.mine.mvp.model.BalanceWithdrawModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BalanceWithdrawModule_ProvideBalanceWithdrawModelFactory implements Factory<BalanceWithdrawContract.Model> {
  private final BalanceWithdrawModule module;

  /**
   * Asked for a model on every get(); this factory holds no cache of its own.
   */
  private final Provider<BalanceWithdrawModel> modelProvider;

  public BalanceWithdrawModule_ProvideBalanceWithdrawModelFactory(BalanceWithdrawModule module,
      Provider<BalanceWithdrawModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BalanceWithdrawContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BalanceWithdrawContract.Model provideInstance(BalanceWithdrawModule module,
      Provider<BalanceWithdrawModel> modelProvider) {
    return proxyProvideBalanceWithdrawModel(module, modelProvider.get());
  }

  public static BalanceWithdrawModule_ProvideBalanceWithdrawModelFactory create(
      BalanceWithdrawModule module, Provider<BalanceWithdrawModel> modelProvider) {
    return new BalanceWithdrawModule_ProvideBalanceWithdrawModelFactory(module, modelProvider);
  }

  public static BalanceWithdrawContract.Model proxyProvideBalanceWithdrawModel(
      BalanceWithdrawModule instance, BalanceWithdrawModel model) {
    // A null return is rejected with a NullPointerException and this message, since the binding is
    // not nullable.
    return Preconditions.checkNotNull(instance.provideBalanceWithdrawModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
