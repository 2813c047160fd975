/*
 * Supplies the VisitorSendContract.Model binding by handing a VisitorSendModel from a provider to
 * the module's provideVisitorSendModel method. get delegates to the static provideInstance, which
 * passes the model to the proxy method. The proxy turns a null result into a NullPointerException
 * with a fixed message, so callers never receive null.
 */
package com.us150804.youlife.sharepass.di.module;

import com.us150804.youlife.sharepass.mvp.contract.VisitorSendContract;
import com.us150804.youlife.sharepass.mvp.model.VisitorSendModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorSendModule_ProvideVisitorSendModelFactory implements Factory<VisitorSendContract.Model> {
  private final VisitorSendModule module;

  private final Provider<VisitorSendModel> modelProvider;

  public VisitorSendModule_ProvideVisitorSendModelFactory(VisitorSendModule module,
      Provider<VisitorSendModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VisitorSendContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VisitorSendContract.Model provideInstance(VisitorSendModule module,
      Provider<VisitorSendModel> modelProvider) {
    // modelProvider.get() runs on every call and nothing is cached here. Reuse of one model
    // therefore rests with the provider passed in.
    return proxyProvideVisitorSendModel(module, modelProvider.get());
  }

  public static VisitorSendModule_ProvideVisitorSendModelFactory create(VisitorSendModule module,
      Provider<VisitorSendModel> modelProvider) {
    return new VisitorSendModule_ProvideVisitorSendModelFactory(module, modelProvider);
  }

  public static VisitorSendContract.Model proxyProvideVisitorSendModel(VisitorSendModule instance,
      VisitorSendModel model) {
    return Preconditions.checkNotNull(instance.provideVisitorSendModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
