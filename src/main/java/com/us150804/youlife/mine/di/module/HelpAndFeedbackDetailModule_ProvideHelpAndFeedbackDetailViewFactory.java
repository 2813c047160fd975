/*
 * Supplies the help-and-feedback detail view binding. get() passes through provideInstance and the
 * proxy to the module's provideHelpAndFeedbackDetailView and checks that the result is not null.
 * The module is the only state held.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpAndFeedbackDetailModule_ProvideHelpAndFeedbackDetailViewFactory implements Factory<HelpAndFeedbackDetailContract.View> {
  private final HelpAndFeedbackDetailModule module;

  public HelpAndFeedbackDetailModule_ProvideHelpAndFeedbackDetailViewFactory(
      HelpAndFeedbackDetailModule module) {
    this.module = module;
  }

  @Override
  public HelpAndFeedbackDetailContract.View get() {
    return provideInstance(module);
  }

  public static HelpAndFeedbackDetailContract.View provideInstance(
      HelpAndFeedbackDetailModule module) {
    return proxyProvideHelpAndFeedbackDetailView(module);
  }

  public static HelpAndFeedbackDetailModule_ProvideHelpAndFeedbackDetailViewFactory create(
      HelpAndFeedbackDetailModule module) {
    return new HelpAndFeedbackDetailModule_ProvideHelpAndFeedbackDetailViewFactory(module);
  }

  public static HelpAndFeedbackDetailContract.View proxyProvideHelpAndFeedbackDetailView(
      HelpAndFeedbackDetailModule instance) {
    // Throws NullPointerException when the module was built with a null view, so a missing view
    // fails at injection time.
    return Preconditions.checkNotNull(instance.provideHelpAndFeedbackDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
