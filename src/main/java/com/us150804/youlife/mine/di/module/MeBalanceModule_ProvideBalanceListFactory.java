/*
 * Supplies the balance list held by MeBalanceModule to anything that needs a
 * List<MeBalanceListEntity>. get() goes through provideInstance to proxyProvideBalanceList, which
 * asks the module for the list and rejects a null result.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.model.entity.MeBalanceListEntity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class MeBalanceModule_ProvideBalanceListFactory implements Factory<List<MeBalanceListEntity>> {
  /**
   * Module instance fixed at construction; every get() asks this same module, and nothing here
   * caches the list.
   */
  private final MeBalanceModule module;

  public MeBalanceModule_ProvideBalanceListFactory(MeBalanceModule module) {
    this.module = module;
  }

  @Override
  public List<MeBalanceListEntity> get() {
    return provideInstance(module);
  }

  public static List<MeBalanceListEntity> provideInstance(MeBalanceModule module) {
    return proxyProvideBalanceList(module);
  }

  public static MeBalanceModule_ProvideBalanceListFactory create(MeBalanceModule module) {
    return new MeBalanceModule_ProvideBalanceListFactory(module);
  }

  public static List<MeBalanceListEntity> proxyProvideBalanceList(MeBalanceModule instance) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBalanceList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
