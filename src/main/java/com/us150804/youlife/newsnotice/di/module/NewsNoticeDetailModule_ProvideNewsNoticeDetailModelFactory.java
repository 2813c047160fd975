/*
 * Dagger factory that yields the detail screen's Model: get() pulls a NewsNoticeDetailModel from
 * the supplied provider, hands it to the module's provide method and rejects a null result.
 */
package com.us150804.youlife.newsnotice.di.module;

import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeDetailContract;
import com.us150804.youlife.newsnotice.mvp.model.NewsNoticeDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsNoticeDetailModule_ProvideNewsNoticeDetailModelFactory implements Factory<NewsNoticeDetailContract.Model> {
  private final NewsNoticeDetailModule module;

  private final Provider<NewsNoticeDetailModel> modelProvider;

  public NewsNoticeDetailModule_ProvideNewsNoticeDetailModelFactory(
      NewsNoticeDetailModule module,
      Provider<NewsNoticeDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsNoticeDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NewsNoticeDetailContract.Model provideInstance(
      NewsNoticeDetailModule module,
      Provider<NewsNoticeDetailModel> modelProvider) {
    // The provider is queried on every call, so whether the same model comes back depends on how
    // that provider is scoped, not on this factory.
    return proxyProvideNewsNoticeDetailModel(module, modelProvider.get());
  }

  public static NewsNoticeDetailModule_ProvideNewsNoticeDetailModelFactory create(
      NewsNoticeDetailModule module,
      Provider<NewsNoticeDetailModel> modelProvider) {
    return new NewsNoticeDetailModule_ProvideNewsNoticeDetailModelFactory(module, modelProvider);
  }

  public static NewsNoticeDetailContract.Model proxyProvideNewsNoticeDetailModel(
      NewsNoticeDetailModule instance,
      NewsNoticeDetailModel model) {
    // Throws NullPointerException with this message if the module's method returns null, because
    // the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideNewsNoticeDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
