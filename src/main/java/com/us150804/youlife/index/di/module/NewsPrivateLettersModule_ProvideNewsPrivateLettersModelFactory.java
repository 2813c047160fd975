/*
 * Builds the private letters Model on demand. get() pulls a NewsPrivateLettersModel from its
 * provider, runs it through the module's provide method, and rejects a null result. The static
 * methods let callers create the factory, or run the same steps, without holding an instance.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.NewsPrivateLettersContract;
import com.us150804.youlife.index.mvp.model.NewsPrivateLettersModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsPrivateLettersModule_ProvideNewsPrivateLettersModelFactory implements Factory<NewsPrivateLettersContract.Model> {
  private final NewsPrivateLettersModule module;

  /**
   * This provider is consulted on every get(). Whether a fresh model is built each time therefore
   * depends on the provider passed in, not on this class.
   */
  private final Provider<NewsPrivateLettersModel> modelProvider;

  public NewsPrivateLettersModule_ProvideNewsPrivateLettersModelFactory(
      NewsPrivateLettersModule module, Provider<NewsPrivateLettersModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsPrivateLettersContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NewsPrivateLettersContract.Model provideInstance(NewsPrivateLettersModule module,
      Provider<NewsPrivateLettersModel> modelProvider) {
    return proxyProvideNewsPrivateLettersModel(module, modelProvider.get());
  }

  public static NewsPrivateLettersModule_ProvideNewsPrivateLettersModelFactory create(
      NewsPrivateLettersModule module, Provider<NewsPrivateLettersModel> modelProvider) {
    return new NewsPrivateLettersModule_ProvideNewsPrivateLettersModelFactory(module, modelProvider);
  }

  public static NewsPrivateLettersContract.Model proxyProvideNewsPrivateLettersModel(NewsPrivateLettersModule instance,
      NewsPrivateLettersModel model) {
    // checkNotNull throws NullPointerException with this message if the module returns null,
    // because the provide method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideNewsPrivateLettersModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
