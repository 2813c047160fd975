/*
 * Provider for SetNoticeContract.Model. Each get() takes a SetNoticeModel from modelProvider,
 * hands it to the module's provideSetNoticeModel and returns the result. The static create and
 * proxy methods let a component build the factory or call the binding without holding an instance.
 */
package com.us150804.youlife.set.di.module;

import com.us150804.youlife.set.mvp.contract.SetNoticeContract;
import com.us150804.youlife.set.mvp.model.SetNoticeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetNoticeModule_ProvideSetNoticeModelFactory implements Factory<SetNoticeContract.Model> {
  private final SetNoticeModule module;

  private final Provider<SetNoticeModel> modelProvider;

  public SetNoticeModule_ProvideSetNoticeModelFactory(SetNoticeModule module, Provider<SetNoticeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetNoticeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SetNoticeContract.Model provideInstance(SetNoticeModule module, Provider<SetNoticeModel> modelProvider) {
    // Whether each call gets a new SetNoticeModel depends on how modelProvider is scoped.
    return proxyProvideSetNoticeModel(module, modelProvider.get());
  }

  public static SetNoticeModule_ProvideSetNoticeModelFactory create(SetNoticeModule module,
      Provider<SetNoticeModel> modelProvider) {
    return new SetNoticeModule_ProvideSetNoticeModelFactory(module, modelProvider);
  }

  public static SetNoticeContract.Model proxyProvideSetNoticeModel(SetNoticeModule instance,
      SetNoticeModel model) {
    // Throws with this message if the module returns null, since the binding is not marked
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideSetNoticeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
