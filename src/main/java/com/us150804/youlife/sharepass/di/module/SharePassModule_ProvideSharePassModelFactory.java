/*
 * Factory that yields the share pass Model. get calls provideInstance, which takes a
 * SharePassModel from the provider and runs it through the module's provide method by way of the
 * static proxy. create builds a factory from a module and a provider.
 */
package com.us150804.youlife.sharepass.di.module;

import com.us150804.youlife.sharepass.mvp.contract.SharePassContract;
import com.us150804.youlife.sharepass.mvp.model.SharePassModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharePassModule_ProvideSharePassModelFactory implements Factory<SharePassContract.Model> {
  private final SharePassModule module;

  private final Provider<SharePassModel> modelProvider;

  public SharePassModule_ProvideSharePassModelFactory(
      SharePassModule module, Provider<SharePassModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SharePassContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SharePassContract.Model provideInstance(
      SharePassModule module, Provider<SharePassModel> modelProvider) {
    // Every call asks the provider again, so any reuse of the model depends on that provider's
    // scoping.
    return proxyProvideSharePassModel(module, modelProvider.get());
  }

  public static SharePassModule_ProvideSharePassModelFactory create(
      SharePassModule module, Provider<SharePassModel> modelProvider) {
    return new SharePassModule_ProvideSharePassModelFactory(module, modelProvider);
  }

  public static SharePassContract.Model proxyProvideSharePassModel(
      SharePassModule instance, SharePassModel model) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSharePassModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
