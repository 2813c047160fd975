/*
 * Yields RecordsDetailContract.View by asking RecordsDetailModule for the view it was constructed
 * with. create builds the factory used through get, while provideInstance and
 * proxyProvideRecordsDetailView call the same module method statically. Each path throws
 * NullPointerException with the @Provides message if that view is null.
 */
package com.us150804.youlife.propertypay.di.module;

import com.us150804.youlife.propertypay.mvp.contract.RecordsDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordsDetailModule_ProvideRecordsDetailViewFactory implements Factory<RecordsDetailContract.View> {
  private final RecordsDetailModule module;

  public RecordsDetailModule_ProvideRecordsDetailViewFactory(RecordsDetailModule module) {
    this.module = module;
  }

  /**
   * Reads the module on every call and caches nothing itself.
   */
  @Override
  public RecordsDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideRecordsDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same checked lookup as get, with no factory instance needed.
   */
  public static RecordsDetailContract.View provideInstance(RecordsDetailModule module) {
    return proxyProvideRecordsDetailView(module);
  }

  public static RecordsDetailModule_ProvideRecordsDetailViewFactory create(RecordsDetailModule module) {
    return new RecordsDetailModule_ProvideRecordsDetailViewFactory(module);
  }

  /** Proxies {@link RecordsDetailModule#provideRecordsDetailView()}. */
  public static RecordsDetailContract.View proxyProvideRecordsDetailView(
      RecordsDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRecordsDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
