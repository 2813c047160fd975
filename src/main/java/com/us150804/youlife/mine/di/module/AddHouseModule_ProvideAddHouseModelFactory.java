/*
 * Supplies the add-house model binding. get() pulls an AddHouseModel from modelProvider, passes it
 * through AddHouseModule.provideAddHouseModel and returns it as AddHouseContract.Model. Components
 * can use create() to build the factory, or call the proxy method directly with a ready model.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.AddHouseContract;
import com.us150804.youlife.mine.mvp.model.AddHouseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddHouseModule_ProvideAddHouseModelFactory implements Factory<AddHouseContract.Model> {
  private final AddHouseModule module;

  /**
   * Resolved again on each get(); any reuse of one model comes from this provider, not from this
   * factory.
   */
  private final Provider<AddHouseModel> modelProvider;

  public AddHouseModule_ProvideAddHouseModelFactory(AddHouseModule module,
      Provider<AddHouseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddHouseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AddHouseContract.Model provideInstance(AddHouseModule module,
      Provider<AddHouseModel> modelProvider) {
    return proxyProvideAddHouseModel(module, modelProvider.get());
  }

  public static AddHouseModule_ProvideAddHouseModelFactory create(AddHouseModule module,
      Provider<AddHouseModel> modelProvider) {
    return new AddHouseModule_ProvideAddHouseModelFactory(module, modelProvider);
  }

  public static AddHouseContract.Model proxyProvideAddHouseModel(AddHouseModule instance,
      AddHouseModel model) {
    // A null return from the module method raises a NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.provideAddHouseModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
