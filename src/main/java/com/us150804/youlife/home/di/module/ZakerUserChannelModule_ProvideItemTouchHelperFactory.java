/*
 * Produces the ItemTouchHelper for the channel screen. Each get() takes a callback from the stored
 * provider and passes it to ZakerUserChannelModule.provideItemTouchHelper, which wraps it in a new
 * helper, and the result is null-checked. The helper only follows the callback it is given, so
 * drag and swipe behaviour comes entirely from that callback.
 */
package com.us150804.youlife.home.di.module;

import android.support.v7.widget.helper.ItemTouchHelper;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZakerUserChannelModule_ProvideItemTouchHelperFactory implements Factory<ItemTouchHelper> {
  private final ZakerUserChannelModule module;

  /**
   * Queried on every get(). Sharing the callback between injection points depends on this provider
   * being scoped.
   */
  private final Provider<ItemDragAndSwipeCallback> itemDragAndSwipeCallbackProvider;

  public ZakerUserChannelModule_ProvideItemTouchHelperFactory(ZakerUserChannelModule module,
      Provider<ItemDragAndSwipeCallback> itemDragAndSwipeCallbackProvider) {
    this.module = module;
    this.itemDragAndSwipeCallbackProvider = itemDragAndSwipeCallbackProvider;
  }

  @Override
  public ItemTouchHelper get() {
    return provideInstance(module, itemDragAndSwipeCallbackProvider);
  }

  public static ItemTouchHelper provideInstance(ZakerUserChannelModule module,
      Provider<ItemDragAndSwipeCallback> itemDragAndSwipeCallbackProvider) {
    // The callback is resolved before the module builds the helper around it. Swapping these steps
    // is not possible because the module method needs the callback as an argument.
    return proxyProvideItemTouchHelper(module, itemDragAndSwipeCallbackProvider.get());
  }

  public static ZakerUserChannelModule_ProvideItemTouchHelperFactory create(
      ZakerUserChannelModule module,
      Provider<ItemDragAndSwipeCallback> itemDragAndSwipeCallbackProvider) {
    return new ZakerUserChannelModule_ProvideItemTouchHelperFactory(module, itemDragAndSwipeCallbackProvider);
  }

  public static ItemTouchHelper proxyProvideItemTouchHelper(ZakerUserChannelModule instance,
      ItemDragAndSwipeCallback itemDragAndSwipeCallback) {
    // A null helper from the module causes NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideItemTouchHelper(itemDragAndSwipeCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
