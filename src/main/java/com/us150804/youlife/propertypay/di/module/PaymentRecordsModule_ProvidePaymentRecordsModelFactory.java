/*
 * Yields PaymentRecordsContract.Model by taking a PaymentRecordsModel from its provider and
 * passing it through PaymentRecordsModule.providePaymentRecordsModel. Callers obtain a factory via
 * create and call get, while provideInstance and proxyProvidePaymentRecordsModel run the same
 * steps statically. Each path throws NullPointerException with the @Provides message when the
 * module method returns null.
 */
package com.us150804.youlife.propertypay.di.module;

import com.us150804.youlife.propertypay.mvp.contract.PaymentRecordsContract;
import com.us150804.youlife.propertypay.mvp.model.PaymentRecordsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentRecordsModule_ProvidePaymentRecordsModelFactory implements Factory<PaymentRecordsContract.Model> {
  private final PaymentRecordsModule module;

  /**
   * Queried on every get; whether the same model comes back each time depends on how this provider
   * was built.
   */
  private final Provider<PaymentRecordsModel> modelProvider;

  public PaymentRecordsModule_ProvidePaymentRecordsModelFactory(
      PaymentRecordsModule module, Provider<PaymentRecordsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Holds no cached result, so each call asks the provider again and re-runs the null check.
   */
  @Override
  public PaymentRecordsContract.Model get() {
    return Preconditions.checkNotNull(
        module.providePaymentRecordsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the provider once, then delegates so the null check lives in the proxy alone.
   */
  public static PaymentRecordsContract.Model provideInstance(
      PaymentRecordsModule module, Provider<PaymentRecordsModel> modelProvider) {
    return proxyProvidePaymentRecordsModel(module, modelProvider.get());
  }

  public static PaymentRecordsModule_ProvidePaymentRecordsModelFactory create(
      PaymentRecordsModule module, Provider<PaymentRecordsModel> modelProvider) {
    return new PaymentRecordsModule_ProvidePaymentRecordsModelFactory(module, modelProvider);
  }

  /** Proxies {@link PaymentRecordsModule#providePaymentRecordsModel(PaymentRecordsModel)}. */
  public static PaymentRecordsContract.Model proxyProvidePaymentRecordsModel(
      PaymentRecordsModule instance, PaymentRecordsModel model) {
    return Preconditions.checkNotNull(
        instance.providePaymentRecordsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
