/*
 * Supplies MyHouseContract.Model: each get() takes a MyHouseModel from modelProvider, passes it
 * through MyHouseModule.provideMyHouseModel unchanged, and checks the result against null.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.MyHouseContract;
import com.us150804.youlife.mine.mvp.model.MyHouseModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyHouseModule_ProvideMyHouseModelFactory implements Factory<MyHouseContract.Model> {
  private final MyHouseModule module;

  /**
   * Queried on each get(); the factory itself caches nothing.
   */
  private final Provider<MyHouseModel> modelProvider;

  public MyHouseModule_ProvideMyHouseModelFactory(MyHouseModule module, Provider<MyHouseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyHouseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyHouseContract.Model provideInstance(MyHouseModule module, Provider<MyHouseModel> modelProvider) {
    // Provider first, module second: a failing provider stops the chain before the module runs.
    return proxyProvideMyHouseModel(module, modelProvider.get());
  }

  public static MyHouseModule_ProvideMyHouseModelFactory create(MyHouseModule module, Provider<MyHouseModel> modelProvider) {
    return new MyHouseModule_ProvideMyHouseModelFactory(module, modelProvider);
  }

  public static MyHouseContract.Model proxyProvideMyHouseModel(MyHouseModule instance, MyHouseModel model) {
    // Throws NullPointerException with this message when the result is null.
    return Preconditions.checkNotNull(instance.provideMyHouseModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
