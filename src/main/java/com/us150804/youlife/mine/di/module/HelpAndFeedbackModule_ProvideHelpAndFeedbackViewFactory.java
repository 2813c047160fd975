/*
 * Hands out the HelpAndFeedbackContract.View returned by
 * HelpAndFeedbackModule.provideHelpAndFeedbackView. get() routes through provideInstance to the
 * static proxy, which calls the module method and throws if it yields null.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpAndFeedbackModule_ProvideHelpAndFeedbackViewFactory implements Factory<HelpAndFeedbackContract.View> {
  private final HelpAndFeedbackModule module;

  public HelpAndFeedbackModule_ProvideHelpAndFeedbackViewFactory(HelpAndFeedbackModule module) {
    this.module = module;
  }

  @Override
  public HelpAndFeedbackContract.View get() {
    return provideInstance(module);
  }

  public static HelpAndFeedbackContract.View provideInstance(HelpAndFeedbackModule module) {
    return proxyProvideHelpAndFeedbackView(module);
  }

  public static HelpAndFeedbackModule_ProvideHelpAndFeedbackViewFactory create(
      HelpAndFeedbackModule module) {
    return new HelpAndFeedbackModule_ProvideHelpAndFeedbackViewFactory(module);
  }

  public static HelpAndFeedbackContract.View proxyProvideHelpAndFeedbackView(
      HelpAndFeedbackModule instance) {
    // A null view stops injection here with a NullPointerException instead of leaving a null field
    // in the injected object.
    return Preconditions.checkNotNull(instance.provideHelpAndFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
