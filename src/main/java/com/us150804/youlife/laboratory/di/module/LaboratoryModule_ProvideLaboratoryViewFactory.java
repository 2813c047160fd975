/*
 * Adapts LaboratoryModule's View binding to Dagger's Factory interface. The component wraps it in
 * DoubleCheck, so the module's stored view is fetched and null-checked once per component.
 */
package com.us150804.youlife.laboratory.di.module;

import com.us150804.youlife.laboratory.mvp.contract.LaboratoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LaboratoryContract.View from LaboratoryModule.provideLaboratoryView on each get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LaboratoryModule_ProvideLaboratoryViewFactory implements Factory<LaboratoryContract.View> {
  private final LaboratoryModule module;

  // module is stored unchecked; if it is null, get() throws NullPointerException when it calls
  // provideLaboratoryView.
  public LaboratoryModule_ProvideLaboratoryViewFactory(LaboratoryModule module) {
    this.module = module;
  }

  @Override
  public LaboratoryContract.View get() {
    return provideInstance(module);
  }

  // Takes no providers because the view comes straight from the module's field, not from another
  // binding.
  public static LaboratoryContract.View provideInstance(LaboratoryModule module) {
    return proxyProvideLaboratoryView(module);
  }

  public static LaboratoryModule_ProvideLaboratoryViewFactory create(LaboratoryModule module) {
    return new LaboratoryModule_ProvideLaboratoryViewFactory(module);
  }

  public static LaboratoryContract.View proxyProvideLaboratoryView(LaboratoryModule instance) {
    // A null from provideLaboratoryView becomes a NullPointerException carrying this message, never a
    // null view.
    return Preconditions.checkNotNull(instance.provideLaboratoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
