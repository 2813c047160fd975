/*
 * Supplies CodeLoginContract.Model on demand: get pulls a CodeLoginModel from the held provider,
 * passes it to the module's provideCodeLoginModel, and Preconditions turns a null result into a
 * NullPointerException.
 */
package com.us150804.youlife.loginRegister.di.module;

import com.us150804.youlife.loginRegister.mvp.contract.CodeLoginContract;
import com.us150804.youlife.loginRegister.mvp.model.CodeLoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CodeLoginModule_ProvideCodeLoginModelFactory implements Factory<CodeLoginContract.Model> {
  private final CodeLoginModule module;

  // Asked once per get call, so whether the same model comes back each time depends on the
  // provider passed in, not on this class.
  private final Provider<CodeLoginModel> modelProvider;

  public CodeLoginModule_ProvideCodeLoginModelFactory(CodeLoginModule module,
      Provider<CodeLoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CodeLoginContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CodeLoginContract.Model provideInstance(CodeLoginModule module,
      Provider<CodeLoginModel> modelProvider) {
    return proxyProvideCodeLoginModel(module, modelProvider.get());
  }

  public static CodeLoginModule_ProvideCodeLoginModelFactory create(CodeLoginModule module,
      Provider<CodeLoginModel> modelProvider) {
    return new CodeLoginModule_ProvideCodeLoginModelFactory(module, modelProvider);
  }

  // Static entry for callers that already hold a module and a model; the checkNotNull message is
  // what the thrown exception carries when provideCodeLoginModel returns null.
  public static CodeLoginContract.Model proxyProvideCodeLoginModel(CodeLoginModule instance,
      CodeLoginModel model) {
    return Preconditions.checkNotNull(instance.provideCodeLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
