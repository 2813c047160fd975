/*
 * Produces ThirdBindingPhoneContract.Model: get draws a ThirdBindingPhoneModel from modelProvider,
 * passes it to provideThirdBiddingPhoneModel on the held module, and Preconditions throws a
 * NullPointerException if the result is null.
 */
package com.us150804.youlife.loginRegister.di.module;

import com.us150804.youlife.loginRegister.mvp.contract.ThirdBindingPhoneContract;
import com.us150804.youlife.loginRegister.mvp.model.ThirdBindingPhoneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThirdBindingPhoneModule_ProvideThirdBiddingPhoneModelFactory implements Factory<ThirdBindingPhoneContract.Model> {
  private final ThirdBindingPhoneModule module;

  // Asked on each get, so this provider alone decides whether one model instance is shared or a
  // new one is built per call.
  private final Provider<ThirdBindingPhoneModel> modelProvider;

  public ThirdBindingPhoneModule_ProvideThirdBiddingPhoneModelFactory(
      ThirdBindingPhoneModule module, Provider<ThirdBindingPhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThirdBindingPhoneContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ThirdBindingPhoneContract.Model provideInstance(ThirdBindingPhoneModule module,
      Provider<ThirdBindingPhoneModel> modelProvider) {
    return proxyProvideThirdBiddingPhoneModel(module, modelProvider.get());
  }

  public static ThirdBindingPhoneModule_ProvideThirdBiddingPhoneModelFactory create(
      ThirdBindingPhoneModule module, Provider<ThirdBindingPhoneModel> modelProvider) {
    return new ThirdBindingPhoneModule_ProvideThirdBiddingPhoneModelFactory(module, modelProvider);
  }

  // Static form of the provide step plus the null check, for callers that hold a module and a
  // model but no factory; the message string is what the thrown exception carries.
  public static ThirdBindingPhoneContract.Model proxyProvideThirdBiddingPhoneModel(
      ThirdBindingPhoneModule instance, ThirdBindingPhoneModel model) {
    return Preconditions.checkNotNull(instance.provideThirdBiddingPhoneModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
