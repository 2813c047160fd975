/*
 * Supplies NewsContract.Model by resolving a NewsModel from modelProvider and passing it to
 * NewsModule.provideNewsModel. get() runs provideInstance, which runs proxyProvideNewsModel, and
 * the module's result is checked for null before it is returned.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.NewsContract;
import com.us150804.youlife.index.mvp.model.NewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsModelFactory implements Factory<NewsContract.Model> {
  private final NewsModule module;

  private final Provider<NewsModel> modelProvider;

  public NewsModule_ProvideNewsModelFactory(NewsModule module, Provider<NewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NewsContract.Model provideInstance(
      NewsModule module, Provider<NewsModel> modelProvider) {
    // The provider is asked on every call, so whether a fresh NewsModel is built each time depends
    // on that provider.
    return proxyProvideNewsModel(module, modelProvider.get());
  }

  public static NewsModule_ProvideNewsModelFactory create(
      NewsModule module, Provider<NewsModel> modelProvider) {
    return new NewsModule_ProvideNewsModelFactory(module, modelProvider);
  }

  public static NewsContract.Model proxyProvideNewsModel(NewsModule instance, NewsModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideNewsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
