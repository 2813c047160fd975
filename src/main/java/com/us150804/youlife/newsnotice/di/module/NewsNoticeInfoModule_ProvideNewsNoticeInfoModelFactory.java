/*
 * Dagger factory that yields the list screen's Model: get() pulls a NewsNoticeInfoModel from the
 * supplied provider, hands it to the module's provide method and rejects a null result.
 */
package com.us150804.youlife.newsnotice.di.module;

import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeInfoContract;
import com.us150804.youlife.newsnotice.mvp.model.NewsNoticeInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsNoticeInfoModule_ProvideNewsNoticeInfoModelFactory implements Factory<NewsNoticeInfoContract.Model> {
  private final NewsNoticeInfoModule module;

  private final Provider<NewsNoticeInfoModel> modelProvider;

  public NewsNoticeInfoModule_ProvideNewsNoticeInfoModelFactory(
      NewsNoticeInfoModule module,
      Provider<NewsNoticeInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsNoticeInfoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NewsNoticeInfoContract.Model provideInstance(
      NewsNoticeInfoModule module,
      Provider<NewsNoticeInfoModel> modelProvider) {
    // The provider is queried on every call, so whether the same model comes back depends on how
    // that provider is scoped, not on this factory.
    return proxyProvideNewsNoticeInfoModel(module, modelProvider.get());
  }

  public static NewsNoticeInfoModule_ProvideNewsNoticeInfoModelFactory create(
      NewsNoticeInfoModule module,
      Provider<NewsNoticeInfoModel> modelProvider) {
    return new NewsNoticeInfoModule_ProvideNewsNoticeInfoModelFactory(module, modelProvider);
  }

  public static NewsNoticeInfoContract.Model proxyProvideNewsNoticeInfoModel(
      NewsNoticeInfoModule instance,
      NewsNoticeInfoModel model) {
    // Throws NullPointerException with this message if the module's method returns null, because
    // the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideNewsNoticeInfoModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
