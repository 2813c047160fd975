/*
 * Factory through which the component obtains the visitor detail Model. get hands off to
 * provideInstance, which takes a VisitorDetailModel from the supplied provider and passes it
 * through the module's provide method. create wraps a module and a provider in a factory. The
 * static methods follow the same path, so they can be called without a factory object.
 */
package com.us150804.youlife.sharepass.di.module;

import com.us150804.youlife.sharepass.mvp.contract.VisitorDetailContract;
import com.us150804.youlife.sharepass.mvp.model.VisitorDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisitorDetailModule_ProvideVisitorDetailModelFactory implements Factory<VisitorDetailContract.Model> {
  private final VisitorDetailModule module;

  private final Provider<VisitorDetailModel> modelProvider;

  public VisitorDetailModule_ProvideVisitorDetailModelFactory(
      VisitorDetailModule module, Provider<VisitorDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VisitorDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VisitorDetailContract.Model provideInstance(
      VisitorDetailModule module, Provider<VisitorDetailModel> modelProvider) {
    // The provider is asked on every call, so whether the same model comes back depends on how
    // that provider is scoped.
    return proxyProvideVisitorDetailModel(module, modelProvider.get());
  }

  public static VisitorDetailModule_ProvideVisitorDetailModelFactory create(
      VisitorDetailModule module, Provider<VisitorDetailModel> modelProvider) {
    return new VisitorDetailModule_ProvideVisitorDetailModelFactory(module, modelProvider);
  }

  public static VisitorDetailContract.Model proxyProvideVisitorDetailModel(
      VisitorDetailModule instance, VisitorDetailModel model) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the null never reaches the graph.
    return Preconditions.checkNotNull(instance.provideVisitorDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
