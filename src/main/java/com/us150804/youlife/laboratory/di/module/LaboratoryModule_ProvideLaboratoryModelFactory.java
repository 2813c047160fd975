/*
 * Adapts LaboratoryModule's Model binding to Dagger's Factory interface. DaggerLaboratoryComponent
 * builds it through create, passes in its memoized LaboratoryModel provider and wraps the result
 * in DoubleCheck, so the module method runs at most once per component.
 */
package com.us150804.youlife.laboratory.di.module;

import com.us150804.youlife.laboratory.mvp.contract.LaboratoryContract;
import com.us150804.youlife.laboratory.mvp.model.LaboratoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LaboratoryContract.Model by handing the model from modelProvider to
 * LaboratoryModule.provideLaboratoryModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LaboratoryModule_ProvideLaboratoryModelFactory implements Factory<LaboratoryContract.Model> {
  private final LaboratoryModule module;

  private final Provider<LaboratoryModel> modelProvider;

  // Stores both arguments without checking them; a null module or provider shows up only as a
  // NullPointerException on the first get().
  public LaboratoryModule_ProvideLaboratoryModelFactory(LaboratoryModule module,
      Provider<LaboratoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LaboratoryContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LaboratoryContract.Model provideInstance(LaboratoryModule module,
      Provider<LaboratoryModel> modelProvider) {
    // Asks modelProvider again on every get(); this class keeps no instance.
    return proxyProvideLaboratoryModel(module, modelProvider.get());
  }

  // The entry point the component uses; it is equivalent to calling the constructor.
  public static LaboratoryModule_ProvideLaboratoryModelFactory create(LaboratoryModule module,
      Provider<LaboratoryModel> modelProvider) {
    return new LaboratoryModule_ProvideLaboratoryModelFactory(module, modelProvider);
  }

  // Static, so code that already holds a module and a model can get the binding without any
  // Provider.
  public static LaboratoryContract.Model proxyProvideLaboratoryModel(LaboratoryModule instance, LaboratoryModel model) {
    // Throws NullPointerException with this message if provideLaboratoryModel returns null.
    return Preconditions.checkNotNull(instance.provideLaboratoryModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
