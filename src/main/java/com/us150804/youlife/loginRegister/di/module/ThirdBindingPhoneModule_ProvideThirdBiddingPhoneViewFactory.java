/*
 * Produces ThirdBindingPhoneContract.View by calling provideThirdBiddingPhoneView on the held
 * module for every get; a null stored view makes Preconditions throw a NullPointerException with
 * its message.
 */
package com.us150804.youlife.loginRegister.di.module;

import com.us150804.youlife.loginRegister.mvp.contract.ThirdBindingPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThirdBindingPhoneModule_ProvideThirdBiddingPhoneViewFactory implements Factory<ThirdBindingPhoneContract.View> {
  // Not null-checked on the way in; a null module fails with an exception only once get,
  // provideInstance or the proxy method runs.
  private final ThirdBindingPhoneModule module;

  public ThirdBindingPhoneModule_ProvideThirdBiddingPhoneViewFactory(
      ThirdBindingPhoneModule module) {
    this.module = module;
  }

  @Override
  public ThirdBindingPhoneContract.View get() {
    return provideInstance(module);
  }

  public static ThirdBindingPhoneContract.View provideInstance(ThirdBindingPhoneModule module) {
    return proxyProvideThirdBiddingPhoneView(module);
  }

  // Gives the same result as the constructor, offered as a static method.
  public static ThirdBindingPhoneModule_ProvideThirdBiddingPhoneViewFactory create(
      ThirdBindingPhoneModule module) {
    return new ThirdBindingPhoneModule_ProvideThirdBiddingPhoneViewFactory(module);
  }

  public static ThirdBindingPhoneContract.View proxyProvideThirdBiddingPhoneView(
      ThirdBindingPhoneModule instance) {
    return Preconditions.checkNotNull(instance.provideThirdBiddingPhoneView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
