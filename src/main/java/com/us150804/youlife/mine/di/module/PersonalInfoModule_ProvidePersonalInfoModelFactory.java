/*
 * Supplies PersonalInfoContract.Model: each get() takes a PersonalInfoModel from modelProvider and
 * passes it to PersonalInfoModule.providePersonalInfoModel, which returns the same object. It then
 * rejects a null result.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.PersonalInfoContract;
import com.us150804.youlife.mine.mvp.model.PersonalInfoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonalInfoModule_ProvidePersonalInfoModelFactory implements Factory<PersonalInfoContract.Model> {
  private final PersonalInfoModule module;

  /**
   * Asked on every get(); this factory keeps no model between calls.
   */
  private final Provider<PersonalInfoModel> modelProvider;

  public PersonalInfoModule_ProvidePersonalInfoModelFactory(PersonalInfoModule module, Provider<PersonalInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalInfoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PersonalInfoContract.Model provideInstance(PersonalInfoModule module, Provider<PersonalInfoModel> modelProvider) {
    // The provider runs before the module, so the module method never sees a model the provider
    // failed to build.
    return proxyProvidePersonalInfoModel(module, modelProvider.get());
  }

  public static PersonalInfoModule_ProvidePersonalInfoModelFactory create(PersonalInfoModule module, Provider<PersonalInfoModel> modelProvider) {
    return new PersonalInfoModule_ProvidePersonalInfoModelFactory(module, modelProvider);
  }

  public static PersonalInfoContract.Model proxyProvidePersonalInfoModel(PersonalInfoModule instance, PersonalInfoModel model) {
    // Throws NullPointerException with this message on null.
    return Preconditions.checkNotNull(instance.providePersonalInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
