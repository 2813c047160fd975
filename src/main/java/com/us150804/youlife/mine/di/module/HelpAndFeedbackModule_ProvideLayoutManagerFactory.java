/*
 * Supplies the LinearLayoutManager binding by calling HelpAndFeedbackModule.provideLayoutManager
 * through the static proxy. Each get() calls the module method again, so whether callers share one
 * manager depends on how the component wraps this factory.
 */
package com.us150804.youlife.mine.di.module;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpAndFeedbackModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final HelpAndFeedbackModule module;

  public HelpAndFeedbackModule_ProvideLayoutManagerFactory(HelpAndFeedbackModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module);
  }

  public static LinearLayoutManager provideInstance(HelpAndFeedbackModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static HelpAndFeedbackModule_ProvideLayoutManagerFactory create(
      HelpAndFeedbackModule module) {
    return new HelpAndFeedbackModule_ProvideLayoutManagerFactory(module);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(HelpAndFeedbackModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
