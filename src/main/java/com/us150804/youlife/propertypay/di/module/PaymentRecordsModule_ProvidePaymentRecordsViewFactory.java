/*
 * Yields PaymentRecordsContract.View by asking PaymentRecordsModule for the view it was
 * constructed with. create builds the factory that serves get, while provideInstance and
 * proxyProvidePaymentRecordsView reach the same module method statically. Each path throws
 * NullPointerException with the @Provides message if that view is null.
 */
package com.us150804.youlife.propertypay.di.module;

import com.us150804.youlife.propertypay.mvp.contract.PaymentRecordsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentRecordsModule_ProvidePaymentRecordsViewFactory implements Factory<PaymentRecordsContract.View> {
  private final PaymentRecordsModule module;

  public PaymentRecordsModule_ProvidePaymentRecordsViewFactory(PaymentRecordsModule module) {
    this.module = module;
  }

  /**
   * Reads the module on every call and caches nothing itself.
   */
  @Override
  public PaymentRecordsContract.View get() {
    return Preconditions.checkNotNull(
        module.providePaymentRecordsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same check as get, without needing a factory instance.
   */
  public static PaymentRecordsContract.View provideInstance(PaymentRecordsModule module) {
    return proxyProvidePaymentRecordsView(module);
  }

  public static PaymentRecordsModule_ProvidePaymentRecordsViewFactory create(PaymentRecordsModule module) {
    return new PaymentRecordsModule_ProvidePaymentRecordsViewFactory(module);
  }

  /** Proxies {@link PaymentRecordsModule#providePaymentRecordsView()}. */
  public static PaymentRecordsContract.View proxyProvidePaymentRecordsView(
      PaymentRecordsModule instance) {
    return Preconditions.checkNotNull(
        instance.providePaymentRecordsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
