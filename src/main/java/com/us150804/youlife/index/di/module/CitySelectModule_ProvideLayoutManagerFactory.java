/*
 * Creates the LinearLayoutManager for the city-select screen by calling the module's
 * provideLayoutManager each time get() runs; the factory keeps only the module reference and no
 * built instance.
 */
package com.us150804.youlife.index.di.module;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class CitySelectModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CitySelectModule module;

  public CitySelectModule_ProvideLayoutManagerFactory(CitySelectModule module) {

      this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module);
  }

  public static LinearLayoutManager provideInstance(CitySelectModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static CitySelectModule_ProvideLayoutManagerFactory create(CitySelectModule module) {
    return new CitySelectModule_ProvideLayoutManagerFactory(module);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(CitySelectModule instance) {
    // Null from the module ends in a NullPointerException carrying the message, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
