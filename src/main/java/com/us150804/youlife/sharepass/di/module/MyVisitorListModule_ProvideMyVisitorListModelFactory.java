/*
 * Factory through which the component obtains the visitor list Model. get hands off to
 * provideInstance, which takes a MyVisitorListModel from the supplied provider and passes it
 * through the module's provide method. create wraps a module and a provider in a factory. The
 * static methods follow the same path, so they can be called without a factory object.
 */
package com.us150804.youlife.sharepass.di.module;

import com.us150804.youlife.sharepass.mvp.contract.MyVisitorListContract;
import com.us150804.youlife.sharepass.mvp.model.MyVisitorListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyVisitorListModule_ProvideMyVisitorListModelFactory implements Factory<MyVisitorListContract.Model> {
  private final MyVisitorListModule module;

  private final Provider<MyVisitorListModel> modelProvider;

  public MyVisitorListModule_ProvideMyVisitorListModelFactory(
      MyVisitorListModule module, Provider<MyVisitorListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyVisitorListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyVisitorListContract.Model provideInstance(
      MyVisitorListModule module, Provider<MyVisitorListModel> modelProvider) {
    // The provider is asked on every call, so whether the same model comes back depends on how
    // that provider is scoped.
    return proxyProvideMyVisitorListModel(module, modelProvider.get());
  }

  public static MyVisitorListModule_ProvideMyVisitorListModelFactory create(
      MyVisitorListModule module, Provider<MyVisitorListModel> modelProvider) {
    return new MyVisitorListModule_ProvideMyVisitorListModelFactory(module, modelProvider);
  }

  public static MyVisitorListContract.Model proxyProvideMyVisitorListModel(
      MyVisitorListModule instance, MyVisitorListModel model) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the null never reaches the graph.
    return Preconditions.checkNotNull(instance.provideMyVisitorListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
