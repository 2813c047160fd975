/*
 * Yields ShareOrderContract.Model by getting a ShareOrderModel from its provider and passing it
 * through ShareOrderModule.provideShareOrderModel. get, provideInstance and
 * proxyProvideShareOrderModel form one chain. create only wraps the constructor.
 */
package com.us150804.youlife.shareparking.di.module;

import com.us150804.youlife.shareparking.mvp.contract.ShareOrderContract;
import com.us150804.youlife.shareparking.mvp.model.ShareOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareOrderModule_ProvideShareOrderModelFactory implements Factory<ShareOrderContract.Model> {
  private final ShareOrderModule module;

  private final Provider<ShareOrderModel> modelProvider;

  public ShareOrderModule_ProvideShareOrderModelFactory(
      ShareOrderModule module, Provider<ShareOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShareOrderContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ShareOrderContract.Model provideInstance(
      ShareOrderModule module, Provider<ShareOrderModel> modelProvider) {
    // Every call asks the provider for a model; any reuse of instances comes from that provider,
    // not from this class.
    return proxyProvideShareOrderModel(module, modelProvider.get());
  }

  public static ShareOrderModule_ProvideShareOrderModelFactory create(
      ShareOrderModule module, Provider<ShareOrderModel> modelProvider) {
    return new ShareOrderModule_ProvideShareOrderModelFactory(module, modelProvider);
  }

  public static ShareOrderContract.Model proxyProvideShareOrderModel(
      ShareOrderModule instance, ShareOrderModel model) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideShareOrderModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
