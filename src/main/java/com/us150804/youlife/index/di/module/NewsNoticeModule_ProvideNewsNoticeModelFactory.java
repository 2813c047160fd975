/*
 * Supplies NewsNoticeContract.Model by resolving a NewsNoticeModel from modelProvider and passing
 * it to NewsNoticeModule.provideNewsNoticeModel, which returns it unchanged as the contract type.
 * get() runs provideInstance, which runs proxyProvideNewsNoticeModel, and the result is checked
 * for null.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.NewsNoticeContract;
import com.us150804.youlife.index.mvp.model.NewsNoticeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsNoticeModule_ProvideNewsNoticeModelFactory
    implements Factory<NewsNoticeContract.Model> {
  private final NewsNoticeModule module;

  /**
   * Held as a provider, so a model is resolved only when get() or provideInstance runs.
   */
  private final Provider<NewsNoticeModel> modelProvider;

  public NewsNoticeModule_ProvideNewsNoticeModelFactory(
      NewsNoticeModule module, Provider<NewsNoticeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsNoticeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NewsNoticeContract.Model provideInstance(
      NewsNoticeModule module, Provider<NewsNoticeModel> modelProvider) {
    // The model is obtained before the module method runs, so a failure building it stops the call
    // before the null check.
    return proxyProvideNewsNoticeModel(module, modelProvider.get());
  }

  public static NewsNoticeModule_ProvideNewsNoticeModelFactory create(
      NewsNoticeModule module, Provider<NewsNoticeModel> modelProvider) {
    return new NewsNoticeModule_ProvideNewsNoticeModelFactory(module, modelProvider);
  }

  public static NewsNoticeContract.Model proxyProvideNewsNoticeModel(
      NewsNoticeModule instance, NewsNoticeModel model) {
    // A null result, as when the provider yields null, throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideNewsNoticeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
