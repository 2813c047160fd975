/*
 * Provider for SetContract.Model. Each get() takes a SetModel from modelProvider, passes it to the
 * module's provideSetModel and returns the result. The static create and proxy methods let a
 * component build the factory or call the binding without holding an instance.
 */
package com.us150804.youlife.set.di.module;

import com.us150804.youlife.set.mvp.contract.SetContract;
import com.us150804.youlife.set.mvp.model.SetModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetModule_ProvideSetModelFactory implements Factory<SetContract.Model> {
  private final SetModule module;

  private final Provider<SetModel> modelProvider;

  public SetModule_ProvideSetModelFactory(SetModule module, Provider<SetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SetContract.Model provideInstance(SetModule module, Provider<SetModel> modelProvider) {
    // Whether each call gets a new SetModel depends on how modelProvider is scoped.
    return proxyProvideSetModel(module, modelProvider.get());
  }

  public static SetModule_ProvideSetModelFactory create(SetModule module, Provider<SetModel> modelProvider) {
    return new SetModule_ProvideSetModelFactory(module, modelProvider);
  }

  public static SetContract.Model proxyProvideSetModel(SetModule instance, SetModel model) {
    // Throws with this message if the module returns null, since the binding is not marked
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideSetModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
