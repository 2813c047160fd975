/*
 * Resolves MyIntegralContract.Model for the points screen: get() fetches a MyIntegralModel from
 * modelProvider and hands it to MyIntegralModule.provideMyIntegralModel, which returns it as is.
 * It then verifies the result is not null.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.MyIntegralContract;
import com.us150804.youlife.mine.mvp.model.MyIntegralModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyIntegralModule_ProvideMyIntegralModelFactory implements Factory<MyIntegralContract.Model> {
  private final MyIntegralModule module;

  /**
   * Called once per get(); whether one model is shared across calls is up to this provider.
   */
  private final Provider<MyIntegralModel> modelProvider;

  public MyIntegralModule_ProvideMyIntegralModelFactory(MyIntegralModule module, Provider<MyIntegralModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyIntegralContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyIntegralContract.Model provideInstance(MyIntegralModule module, Provider<MyIntegralModel> modelProvider) {
    // The model is obtained before the module is called, so provider failures surface first.
    return proxyProvideMyIntegralModel(module, modelProvider.get());
  }

  public static MyIntegralModule_ProvideMyIntegralModelFactory create(MyIntegralModule module, Provider<MyIntegralModel> modelProvider) {
    return new MyIntegralModule_ProvideMyIntegralModelFactory(module, modelProvider);
  }

  public static MyIntegralContract.Model proxyProvideMyIntegralModel(MyIntegralModule instance, MyIntegralModel model) {
    // Null throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMyIntegralModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
