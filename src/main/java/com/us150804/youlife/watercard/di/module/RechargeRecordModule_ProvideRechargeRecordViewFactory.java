/*
 * Returns the RechargeRecordContract.View held by the module whenever Dagger calls get(), after a
 * non-null check. Besides the module, no dependency takes part, and the static methods allow the
 * lookup without a factory object.
 */
package com.us150804.youlife.watercard.di.module;

import com.us150804.youlife.watercard.mvp.contract.RechargeRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 呼叫RechargeRecordModule.provideRechargeRecordView()方法獲取一個物件
 */
public final class RechargeRecordModule_ProvideRechargeRecordViewFactory implements Factory<RechargeRecordContract.View> {
  /**
   * Holds the view; every get() asks it again rather than caching.
   */
  private final RechargeRecordModule module;

  public RechargeRecordModule_ProvideRechargeRecordViewFactory(RechargeRecordModule module) {
    this.module = module;
  }

  @Override
  public RechargeRecordContract.View get() {
    return provideInstance(module);
  }

  public static RechargeRecordContract.View provideInstance(RechargeRecordModule module) {
    return proxyProvideRechargeRecordView(module);
  }

  public static RechargeRecordModule_ProvideRechargeRecordViewFactory create(RechargeRecordModule module) {
    return new RechargeRecordModule_ProvideRechargeRecordViewFactory(module);
  }

  public static RechargeRecordContract.View proxyProvideRechargeRecordView(RechargeRecordModule instance) {
    // A null view from the module triggers NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRechargeRecordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
