/*
 * Adapts MeBalanceModule.provideBalanceAdapter to Dagger's Factory interface. get() resolves the
 * current list from listProvider and passes it to the module method, calling that method again on
 * every get(), so any single-instance behavior has to come from whoever wraps this factory.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.model.entity.MeBalanceListEntity;
import com.us150804.youlife.mine.mvp.view.adapter.MeBalanceAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

public final class MeBalanceModule_ProvideBalanceAdapterFactory implements Factory<MeBalanceAdapter> {
  private final MeBalanceModule module;

  private final Provider<List<MeBalanceListEntity>> listProvider;

  public MeBalanceModule_ProvideBalanceAdapterFactory(MeBalanceModule module, Provider<List<MeBalanceListEntity>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public MeBalanceAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static MeBalanceAdapter provideInstance(MeBalanceModule module, Provider<List<MeBalanceListEntity>> listProvider) {
    // The list is resolved before the module method runs, so a failure in listProvider stops the
    // adapter from being built.
    return proxyProvideBalanceAdapter(module, listProvider.get());
  }

  public static MeBalanceModule_ProvideBalanceAdapterFactory create(MeBalanceModule module, Provider<List<MeBalanceListEntity>> listProvider) {
    return new MeBalanceModule_ProvideBalanceAdapterFactory(module, listProvider);
  }

  public static MeBalanceAdapter proxyProvideBalanceAdapter(MeBalanceModule instance, List<MeBalanceListEntity> list) {
    // A null adapter from the module throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideBalanceAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
