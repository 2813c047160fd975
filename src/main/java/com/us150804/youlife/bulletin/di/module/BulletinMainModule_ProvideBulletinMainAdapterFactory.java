/*
 * Builds a BulletinMainAdapter for Dagger. get passes through provideInstance, which pulls the
 * list from listProvider and gives it to the module's provideBulletinMainAdapter. The proxy method
 * throws if the module returns null. create and the static proxy let a component either build this
 * factory or call the module directly with a list it already holds.
 */
package com.us150804.youlife.bulletin.di.module;

import com.us150804.youlife.bulletin.mvp.model.entity.BulletinMainEntity;
import com.us150804.youlife.bulletin.mvp.view.adapter.BulletinMainAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class BulletinMainModule_ProvideBulletinMainAdapterFactory
    implements Factory<BulletinMainAdapter> {
  private final BulletinMainModule module;

  private final Provider<List<BulletinMainEntity.BeanList>> listProvider;

  public BulletinMainModule_ProvideBulletinMainAdapterFactory(
      BulletinMainModule module, Provider<List<BulletinMainEntity.BeanList>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public BulletinMainAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static BulletinMainAdapter provideInstance(
      BulletinMainModule module, Provider<List<BulletinMainEntity.BeanList>> listProvider) {
    // listProvider.get() runs before the module method, so a failure in producing the list
    // surfaces before any adapter is built.
    return proxyProvideBulletinMainAdapter(module, listProvider.get());
  }

  public static BulletinMainModule_ProvideBulletinMainAdapterFactory create(
      BulletinMainModule module, Provider<List<BulletinMainEntity.BeanList>> listProvider) {
    return new BulletinMainModule_ProvideBulletinMainAdapterFactory(module, listProvider);
  }

  public static BulletinMainAdapter proxyProvideBulletinMainAdapter(
      BulletinMainModule instance, List<BulletinMainEntity.BeanList> list) {
    return Preconditions.checkNotNull(
        instance.provideBulletinMainAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
