/*
 * Returns the view stored in PersonalInfoModule as PersonalInfoContract.View; get() delegates to
 * provideInstance, which delegates to proxyProvidePersonalInfoView, which reads the module.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.PersonalInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalInfoModule_ProvidePersonalInfoViewFactory implements Factory<PersonalInfoContract.View> {
  /**
   * Fixed at construction; each get() asks this same module.
   */
  private final PersonalInfoModule module;

  public PersonalInfoModule_ProvidePersonalInfoViewFactory(PersonalInfoModule module) {
    this.module = module;
  }

  @Override
  public PersonalInfoContract.View get() {
    return provideInstance(module);
  }

  public static PersonalInfoContract.View provideInstance(PersonalInfoModule module) {
    return proxyProvidePersonalInfoView(module);
  }

  public static PersonalInfoModule_ProvidePersonalInfoViewFactory create(PersonalInfoModule module) {
    return new PersonalInfoModule_ProvidePersonalInfoViewFactory(module);
  }

  public static PersonalInfoContract.View proxyProvidePersonalInfoView(PersonalInfoModule instance) {
    // A module constructed with a null view makes this throw NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(instance.providePersonalInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
