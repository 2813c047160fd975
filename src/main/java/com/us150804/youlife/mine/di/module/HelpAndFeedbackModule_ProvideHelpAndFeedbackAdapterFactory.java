/*
 * Supplies the help-and-feedback adapter binding. get() takes a list from balanceListProvider,
 * hands it to HelpAndFeedbackModule.provideHelpAndFeedbackAdapter and returns the adapter it
 * builds. create() builds the factory for a component, and proxyProvideHelpAndFeedbackAdapter
 * calls the module method with a list the caller already holds. Every path ends in a null check.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.model.entity.HelpAndFeedbackListEntity;
import com.us150804.youlife.mine.mvp.view.adapter.HelpAndFeedbackAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HelpAndFeedbackModule_ProvideHelpAndFeedbackAdapterFactory implements Factory<HelpAndFeedbackAdapter> {
  private final HelpAndFeedbackModule module;

  /**
   * Resolved on each get(), so the list the module receives comes from whatever provider the
   * component wired for List<HelpAndFeedbackListEntity>.
   */
  private final Provider<List<HelpAndFeedbackListEntity>> balanceListProvider;

  public HelpAndFeedbackModule_ProvideHelpAndFeedbackAdapterFactory(HelpAndFeedbackModule module,
      Provider<List<HelpAndFeedbackListEntity>> balanceListProvider) {
    this.module = module;
    this.balanceListProvider = balanceListProvider;
  }

  @Override
  public HelpAndFeedbackAdapter get() {
    return provideInstance(module, balanceListProvider);
  }

  public static HelpAndFeedbackAdapter provideInstance(HelpAndFeedbackModule module,
      Provider<List<HelpAndFeedbackListEntity>> balanceListProvider) {
    // The list is fetched before the module method runs, so a failure in the list binding stops
    // adapter creation.
    return proxyProvideHelpAndFeedbackAdapter(module, balanceListProvider.get());
  }

  public static HelpAndFeedbackModule_ProvideHelpAndFeedbackAdapterFactory create(
      HelpAndFeedbackModule module,
      Provider<List<HelpAndFeedbackListEntity>> balanceListProvider) {
    return new HelpAndFeedbackModule_ProvideHelpAndFeedbackAdapterFactory(module, balanceListProvider);
  }

  public static HelpAndFeedbackAdapter proxyProvideHelpAndFeedbackAdapter(
      HelpAndFeedbackModule instance, List<HelpAndFeedbackListEntity> list) {
    // A null adapter from the module method raises a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(instance.provideHelpAndFeedbackAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
