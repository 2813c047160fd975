/*
 * Produces UploadCardRequireContract.View by returning the view held by UploadCardRequireModule.
 * get delegates to provideInstance, which delegates to the static proxy.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.UploadCardRequireContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadCardRequireModule_ProvideUploadCardRequireViewFactory implements Factory<UploadCardRequireContract.View> {
  /**
   * Holds the module that stores the constructor-supplied view; the factory has no other
   * dependency.
   */
  private final UploadCardRequireModule module;

  public UploadCardRequireModule_ProvideUploadCardRequireViewFactory(
      UploadCardRequireModule module) {
    this.module = module;
  }

  @Override
  public UploadCardRequireContract.View get() {
    return provideInstance(module);
  }

  public static UploadCardRequireContract.View provideInstance(UploadCardRequireModule module) {
    return proxyProvideUploadCardRequireView(module);
  }

  /**
   * Static way to build the factory, the same as calling the constructor.
   */
  public static UploadCardRequireModule_ProvideUploadCardRequireViewFactory create(
      UploadCardRequireModule module) {
    return new UploadCardRequireModule_ProvideUploadCardRequireViewFactory(module);
  }

  public static UploadCardRequireContract.View proxyProvideUploadCardRequireView(
      UploadCardRequireModule instance) {
    // A null view makes checkNotNull throw NullPointerException with this message, so injection
    // fails immediately rather than later in the presenter.
    return Preconditions.checkNotNull(instance.provideUploadCardRequireView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
