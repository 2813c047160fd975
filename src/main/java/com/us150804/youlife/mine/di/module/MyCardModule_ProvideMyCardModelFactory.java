/*
 * Produces MyCardContract.Model: get() obtains a MyCardModel from modelProvider and passes it to
 * MyCardModule.provideMyCardModel, which returns the same object. It rejects null before handing
 * the model back.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.MyCardContract;
import com.us150804.youlife.mine.mvp.model.MyCardModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyCardModule_ProvideMyCardModelFactory implements Factory<MyCardContract.Model> {
  private final MyCardModule module;

  /**
   * Asked once per get(); whether callers share one model depends on this provider.
   */
  private final Provider<MyCardModel> modelProvider;

  public MyCardModule_ProvideMyCardModelFactory(MyCardModule module, Provider<MyCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyCardContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyCardContract.Model provideInstance(MyCardModule module, Provider<MyCardModel> modelProvider) {
    // The model is fetched before the module is touched.
    return proxyProvideMyCardModel(module, modelProvider.get());
  }

  public static MyCardModule_ProvideMyCardModelFactory create(MyCardModule module, Provider<MyCardModel> modelProvider) {
    return new MyCardModule_ProvideMyCardModelFactory(module, modelProvider);
  }

  public static MyCardContract.Model proxyProvideMyCardModel(MyCardModule instance, MyCardModel model) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMyCardModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
