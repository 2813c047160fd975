/*
 * Returns the index screen's View by calling the module's provideIndex1View, which hands back the
 * view passed to IndexModule's constructor; a null view makes the call throw a
 * NullPointerException.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.IndexContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class IndexModule_ProvideIndex1ViewFactory implements Factory<IndexContract.View> {
  private final IndexModule module;

  public IndexModule_ProvideIndex1ViewFactory(IndexModule module) {

      this.module = module;
  }

  @Override
  public IndexContract.View get() {
    // Each call goes back to the module; the factory keeps only the module reference.
    return provideInstance(module);
  }

  public static IndexContract.View provideInstance(IndexModule module) {
    return proxyProvideIndex1View(module);
  }

  public static IndexModule_ProvideIndex1ViewFactory create(IndexModule module) {
    return new IndexModule_ProvideIndex1ViewFactory(module);
  }

  public static IndexContract.View proxyProvideIndex1View(IndexModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIndex1View(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
