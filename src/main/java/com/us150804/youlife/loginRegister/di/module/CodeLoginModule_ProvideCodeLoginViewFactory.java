/*
 * Supplies CodeLoginContract.View by asking the held module for its stored view on each get, and
 * throws a NullPointerException through Preconditions if that view is null, for example when the
 * module was built with null.
 */
package com.us150804.youlife.loginRegister.di.module;

import com.us150804.youlife.loginRegister.mvp.contract.CodeLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CodeLoginModule_ProvideCodeLoginViewFactory implements Factory<CodeLoginContract.View> {
  private final CodeLoginModule module;

  public CodeLoginModule_ProvideCodeLoginViewFactory(CodeLoginModule module) {
    this.module = module;
  }

  @Override
  public CodeLoginContract.View get() {
    return provideInstance(module);
  }

  public static CodeLoginContract.View provideInstance(CodeLoginModule module) {
    return proxyProvideCodeLoginView(module);
  }

  // Gives the same result as the constructor; neither checks module for null, so a null module
  // fails only once get calls into it.
  public static CodeLoginModule_ProvideCodeLoginViewFactory create(CodeLoginModule module) {
    return new CodeLoginModule_ProvideCodeLoginViewFactory(module);
  }

  public static CodeLoginContract.View proxyProvideCodeLoginView(CodeLoginModule instance) {
    return Preconditions.checkNotNull(instance.provideCodeLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
