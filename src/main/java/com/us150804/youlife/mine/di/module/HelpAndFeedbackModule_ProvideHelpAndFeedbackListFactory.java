/*
 * Supplies the help-and-feedback entity list for injection by calling
 * HelpAndFeedbackModule.provideHelpAndFeedbackList. The instance get() goes through
 * provideInstance to the static proxy method, which rejects a null result. create wraps a module
 * so the component can hold this factory as a Provider.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.model.entity.HelpAndFeedbackListEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HelpAndFeedbackModule_ProvideHelpAndFeedbackListFactory implements Factory<List<HelpAndFeedbackListEntity>> {
  private final HelpAndFeedbackModule module;

  public HelpAndFeedbackModule_ProvideHelpAndFeedbackListFactory(HelpAndFeedbackModule module) {
    this.module = module;
  }

  @Override
  public List<HelpAndFeedbackListEntity> get() {
    return provideInstance(module);
  }

  public static List<HelpAndFeedbackListEntity> provideInstance(HelpAndFeedbackModule module) {
    return proxyProvideHelpAndFeedbackList(module);
  }

  public static HelpAndFeedbackModule_ProvideHelpAndFeedbackListFactory create(HelpAndFeedbackModule module) {
    return new HelpAndFeedbackModule_ProvideHelpAndFeedbackListFactory(module);
  }

  public static List<HelpAndFeedbackListEntity> proxyProvideHelpAndFeedbackList(HelpAndFeedbackModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideHelpAndFeedbackList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
