/*
 * Builds the drag-and-swipe callback for the "myChannel" adapter. Each get() first pulls an
 * adapter from the stored provider. It then calls
 * ZakerUserChannelModule.provideItemDragAndSwipeCallback, which sets horizontal swipe flags, and
 * null-checks the result. No instance is kept here, so reuse depends on the providers and scoping
 * supplied through create.
 */
package com.us150804.youlife.home.di.module;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.us150804.youlife.home.mvp.view.adapter.ZakerMyChannelAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZakerUserChannelModule_ProvideItemDragAndSwipeCallbackFactory implements Factory<ItemDragAndSwipeCallback> {
  private final ZakerUserChannelModule module;

  /**
   * Should be the provider of the scoped ZakerMyChannelAdapter. If it yields a different instance,
   * swipes would target an adapter other than the one on screen.
   */
  private final Provider<ZakerMyChannelAdapter> myChannelAdapterProvider;

  public ZakerUserChannelModule_ProvideItemDragAndSwipeCallbackFactory(
      ZakerUserChannelModule module, Provider<ZakerMyChannelAdapter> myChannelAdapterProvider) {
    this.module = module;
    this.myChannelAdapterProvider = myChannelAdapterProvider;
  }

  @Override
  public ItemDragAndSwipeCallback get() {
    return provideInstance(module, myChannelAdapterProvider);
  }

  public static ItemDragAndSwipeCallback provideInstance(ZakerUserChannelModule module,
      Provider<ZakerMyChannelAdapter> myChannelAdapterProvider) {
    // The adapter is resolved first, once per call, and then handed to the module method.
    return proxyProvideItemDragAndSwipeCallback(module, myChannelAdapterProvider.get());
  }

  public static ZakerUserChannelModule_ProvideItemDragAndSwipeCallbackFactory create(
      ZakerUserChannelModule module, Provider<ZakerMyChannelAdapter> myChannelAdapterProvider) {
    return new ZakerUserChannelModule_ProvideItemDragAndSwipeCallbackFactory(module, myChannelAdapterProvider);
  }

  public static ItemDragAndSwipeCallback proxyProvideItemDragAndSwipeCallback(
      ZakerUserChannelModule instance, ZakerMyChannelAdapter adapter) {
    // A null callback from the module ends with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideItemDragAndSwipeCallback(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
