/*
 * Dagger factory for the order model binding. get takes a model from the provider, passes it to
 * the module's provide method and rejects a null result. The static methods let generated
 * component code build the same value without creating a factory instance.
 */
package com.us150804.youlife.ordermanager.di.module;

import com.us150804.youlife.ordermanager.mvp.contract.MyOrderContract;
import com.us150804.youlife.ordermanager.mvp.model.MyOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyOrderModule_ProvideMyOrderModelFactory implements Factory<MyOrderContract.Model> {
  private final MyOrderModule module;

  private final Provider<MyOrderModel> modelProvider;

  public MyOrderModule_ProvideMyOrderModelFactory(MyOrderModule module,
      Provider<MyOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyOrderContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyOrderContract.Model provideInstance(MyOrderModule module,
      Provider<MyOrderModel> modelProvider) {
    // The provider is called on every get; whether it hands back a shared instance depends on the
    // provider's own scoping.
    return proxyProvideMyOrderModel(module, modelProvider.get());
  }

  public static MyOrderModule_ProvideMyOrderModelFactory create(MyOrderModule module,
      Provider<MyOrderModel> modelProvider) {
    return new MyOrderModule_ProvideMyOrderModelFactory(module, modelProvider);
  }

  public static MyOrderContract.Model proxyProvideMyOrderModel(MyOrderModule instance,
      MyOrderModel model) {
    // If the module method returns null, this throws an exception carrying the message shown.
    return Preconditions.checkNotNull(instance.provideMyOrderModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
