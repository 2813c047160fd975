/*
 * Supplies the withdraw-success model binding. get() obtains a BalanceWithdrawSuccessModel from
 * modelProvider, passes it to BalanceWithdrawSuccessModule.provideBalanceWithdrawSuccessModel and
 * returns it as the contract Model. The static create() builds the factory for a component, and
 * the static proxy calls the module method when the component already has the model.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.BalanceWithdrawSuccessContract;
import com.us150804.youlife.mine.mvp.model.BalanceWithdrawSuccessModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BalanceWithdrawSuccessModule_ProvideBalanceWithdrawSuccessModelFactory implements Factory<BalanceWithdrawSuccessContract.Model> {
  private final BalanceWithdrawSuccessModule module;

  /**
   * Queried once per get(), so any sharing of the model instance comes from the provider the
   * component supplies.
   */
  private final Provider<BalanceWithdrawSuccessModel> modelProvider;

  public BalanceWithdrawSuccessModule_ProvideBalanceWithdrawSuccessModelFactory(
      BalanceWithdrawSuccessModule module,
      Provider<BalanceWithdrawSuccessModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BalanceWithdrawSuccessContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BalanceWithdrawSuccessContract.Model provideInstance(
      BalanceWithdrawSuccessModule module,
      Provider<BalanceWithdrawSuccessModel> modelProvider) {
    return proxyProvideBalanceWithdrawSuccessModel(module, modelProvider.get());
  }

  public static BalanceWithdrawSuccessModule_ProvideBalanceWithdrawSuccessModelFactory create(
      BalanceWithdrawSuccessModule module,
      Provider<BalanceWithdrawSuccessModel> modelProvider) {
    return new BalanceWithdrawSuccessModule_ProvideBalanceWithdrawSuccessModelFactory(module, modelProvider);
  }

  public static BalanceWithdrawSuccessContract.Model proxyProvideBalanceWithdrawSuccessModel(
      BalanceWithdrawSuccessModule instance, BalanceWithdrawSuccessModel model) {
    // If the module method returns null, this throws a NullPointerException with the given message
    // rather than injecting null.
    return Preconditions.checkNotNull(instance.provideBalanceWithdrawSuccessModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
