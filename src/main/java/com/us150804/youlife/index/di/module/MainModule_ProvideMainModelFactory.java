/*
 * Supplies MainContract.Model by fetching a MainModel from its provider and passing it to the
 * module's provideMainModel; get() runs provideInstance, which runs proxyProvideMainModel. A null
 * from the module ends in a NullPointerException with the message given there.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.MainContract;
import com.us150804.youlife.index.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(MainModule module, Provider<MainModel> modelProvider) {

      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MainContract.Model provideInstance(
      MainModule module, Provider<MainModel> modelProvider) {
    // The model is fetched before the module method is called, and fetched again on every get(),
    // since the factory caches nothing.
    return proxyProvideMainModel(module, modelProvider.get());
  }

  public static MainModule_ProvideMainModelFactory create(
      MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  public static MainContract.Model proxyProvideMainModel(MainModule instance, MainModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
