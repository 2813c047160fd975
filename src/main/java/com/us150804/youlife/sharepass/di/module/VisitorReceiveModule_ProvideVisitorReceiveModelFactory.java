/*
 * Factory through which the component obtains the visitor receive Model. get hands off to
 * provideInstance, which takes a VisitorReceiveModel from the supplied provider and passes it
 * through the module's provide method. create wraps a module and a provider in a factory. The
 * static methods follow the same path, so they can be called without a factory object.
 */
package com.us150804.youlife.sharepass.di.module;

import com.us150804.youlife.sharepass.mvp.contract.VisitorReceiveContract;
import com.us150804.youlife.sharepass.mvp.model.VisitorReceiveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisitorReceiveModule_ProvideVisitorReceiveModelFactory implements Factory<VisitorReceiveContract.Model> {
  private final VisitorReceiveModule module;

  private final Provider<VisitorReceiveModel> modelProvider;

  public VisitorReceiveModule_ProvideVisitorReceiveModelFactory(
      VisitorReceiveModule module, Provider<VisitorReceiveModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VisitorReceiveContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VisitorReceiveContract.Model provideInstance(
      VisitorReceiveModule module, Provider<VisitorReceiveModel> modelProvider) {
    // The provider is asked on every call, so whether the same model comes back depends on how
    // that provider is scoped.
    return proxyProvideVisitorReceiveModel(module, modelProvider.get());
  }

  public static VisitorReceiveModule_ProvideVisitorReceiveModelFactory create(
      VisitorReceiveModule module, Provider<VisitorReceiveModel> modelProvider) {
    return new VisitorReceiveModule_ProvideVisitorReceiveModelFactory(module, modelProvider);
  }

  public static VisitorReceiveContract.Model proxyProvideVisitorReceiveModel(
      VisitorReceiveModule instance, VisitorReceiveModel model) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the null never reaches the graph.
    return Preconditions.checkNotNull(instance.provideVisitorReceiveModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
