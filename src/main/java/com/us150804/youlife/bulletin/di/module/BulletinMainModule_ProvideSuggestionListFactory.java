/*
 * Supplies the list that backs the bulletin list screen by calling the module's
 * provideSuggestionList. get → provideInstance → proxy ends in a null check that throws with the
 * non-@Nullable message.
 */
package com.us150804.youlife.bulletin.di.module;

import com.us150804.youlife.bulletin.mvp.model.entity.BulletinMainEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BulletinMainModule_ProvideSuggestionListFactory
    implements Factory<List<BulletinMainEntity.BeanList>> {
  private final BulletinMainModule module;

  public BulletinMainModule_ProvideSuggestionListFactory(BulletinMainModule module) {
    this.module = module;
  }

  @Override
  public List<BulletinMainEntity.BeanList> get() {
    return provideInstance(module);
  }

  public static List<BulletinMainEntity.BeanList> provideInstance(BulletinMainModule module) {
    return proxyProvideSuggestionList(module);
  }

  public static BulletinMainModule_ProvideSuggestionListFactory create(BulletinMainModule module) {
    return new BulletinMainModule_ProvideSuggestionListFactory(module);
  }

  public static List<BulletinMainEntity.BeanList> proxyProvideSuggestionList(
      BulletinMainModule instance) {
    // Each call to the module method creates a new empty ArrayList, so sharing one list across
    // consumers relies on the component's scoping of this binding.
    return Preconditions.checkNotNull(
        instance.provideSuggestionList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
