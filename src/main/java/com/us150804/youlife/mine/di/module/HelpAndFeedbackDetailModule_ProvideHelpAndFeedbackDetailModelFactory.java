/*
 * Supplies the help-and-feedback detail model binding. Each get() fetches a
 * HelpAndFeedbackDetailModel from modelProvider, runs it through
 * HelpAndFeedbackDetailModule.provideHelpAndFeedbackDetailModel and returns it as the contract
 * Model. create() builds the factory for a component, and the static proxy calls the module method
 * with a model supplied by the caller.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackDetailContract;
import com.us150804.youlife.mine.mvp.model.HelpAndFeedbackDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpAndFeedbackDetailModule_ProvideHelpAndFeedbackDetailModelFactory implements Factory<HelpAndFeedbackDetailContract.Model> {
  private final HelpAndFeedbackDetailModule module;

  /**
   * Resolved anew on each get(); this factory keeps no instance between calls.
   */
  private final Provider<HelpAndFeedbackDetailModel> modelProvider;

  public HelpAndFeedbackDetailModule_ProvideHelpAndFeedbackDetailModelFactory(
      HelpAndFeedbackDetailModule module, Provider<HelpAndFeedbackDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HelpAndFeedbackDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HelpAndFeedbackDetailContract.Model provideInstance(
      HelpAndFeedbackDetailModule module, Provider<HelpAndFeedbackDetailModel> modelProvider) {
    return proxyProvideHelpAndFeedbackDetailModel(module, modelProvider.get());
  }

  public static HelpAndFeedbackDetailModule_ProvideHelpAndFeedbackDetailModelFactory create(
      HelpAndFeedbackDetailModule module, Provider<HelpAndFeedbackDetailModel> modelProvider) {
    return new HelpAndFeedbackDetailModule_ProvideHelpAndFeedbackDetailModelFactory(module, modelProvider);
  }

  public static HelpAndFeedbackDetailContract.Model proxyProvideHelpAndFeedbackDetailModel(
      HelpAndFeedbackDetailModule instance, HelpAndFeedbackDetailModel model) {
    // A null return is turned into a NullPointerException with this message, because the provides
    // method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideHelpAndFeedbackDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
