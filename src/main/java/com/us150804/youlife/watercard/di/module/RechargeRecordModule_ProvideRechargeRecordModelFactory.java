/*
 * Produces RechargeRecordContract.Model for Dagger. Each get() fetches a RechargeRecordModel from
 * the provider, lets the module return it as the interface and verifies that the result is not
 * null. The static create wraps a module and provider into a factory, and provideInstance and the
 * proxy method repeat the same steps without one.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.RechargeRecordContract;
import com.us150804.youlife.watercard.mvp.model.RechargeRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 呼叫RechargeRecordModule.provideRechargeRecordModel()方法獲取一個物件
 */
public final class RechargeRecordModule_ProvideRechargeRecordModelFactory implements Factory<RechargeRecordContract.Model> {
  private final RechargeRecordModule module;

  /**
   * Queried freshly on every get(); this factory stores no model.
   */
  private final Provider<RechargeRecordModel> modelProvider;

  public RechargeRecordModule_ProvideRechargeRecordModelFactory(
      RechargeRecordModule module, Provider<RechargeRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RechargeRecordContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RechargeRecordContract.Model provideInstance(
      RechargeRecordModule module, Provider<RechargeRecordModel> modelProvider) {
    // The provider is resolved first, so a failure to build the model occurs before the module
    // method is invoked.
    return proxyProvideRechargeRecordModel(module, modelProvider.get());
  }

  public static RechargeRecordModule_ProvideRechargeRecordModelFactory create(
      RechargeRecordModule module, Provider<RechargeRecordModel> modelProvider) {
    return new RechargeRecordModule_ProvideRechargeRecordModelFactory(module, modelProvider);
  }

  public static RechargeRecordContract.Model proxyProvideRechargeRecordModel(
      RechargeRecordModule instance, RechargeRecordModel model) {
    // The check turns a null return into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRechargeRecordModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
