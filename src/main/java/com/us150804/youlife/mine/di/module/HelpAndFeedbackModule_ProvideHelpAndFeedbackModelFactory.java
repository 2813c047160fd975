/*
 * Turns a HelpAndFeedbackModel taken from its own Provider into the HelpAndFeedbackContract.Model
 * binding. get() passes the stored module and provider to provideInstance. provideInstance
 * resolves the concrete model first, then hands it to the module's provide method through the
 * static proxy, which refuses a null result.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackContract;
import com.us150804.youlife.mine.mvp.model.HelpAndFeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpAndFeedbackModule_ProvideHelpAndFeedbackModelFactory implements Factory<HelpAndFeedbackContract.Model> {
  private final HelpAndFeedbackModule module;

  /**
   * Queried again on every get(). Any reuse of one model instance depends on how the component
   * wraps this provider, not on this class.
   */
  private final Provider<HelpAndFeedbackModel> modelProvider;

  public HelpAndFeedbackModule_ProvideHelpAndFeedbackModelFactory(HelpAndFeedbackModule module,
      Provider<HelpAndFeedbackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HelpAndFeedbackContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HelpAndFeedbackContract.Model provideInstance(HelpAndFeedbackModule module,
      Provider<HelpAndFeedbackModel> modelProvider) {
    // The concrete model is built before the module method runs, so a failure while creating it
    // surfaces at this call.
    return proxyProvideHelpAndFeedbackModel(module, modelProvider.get());
  }

  public static HelpAndFeedbackModule_ProvideHelpAndFeedbackModelFactory create(
      HelpAndFeedbackModule module, Provider<HelpAndFeedbackModel> modelProvider) {
    return new HelpAndFeedbackModule_ProvideHelpAndFeedbackModelFactory(module, modelProvider);
  }

  public static HelpAndFeedbackContract.Model proxyProvideHelpAndFeedbackModel(
      HelpAndFeedbackModule instance, HelpAndFeedbackModel model) {
    return Preconditions.checkNotNull(instance.provideHelpAndFeedbackModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
