/*
 * Fills the activity's injected fields from nine providers. create stores the providers, and
 * injectMembers calls get on each provider once per injection. The presenter is set through
 * BaseActivity_MembersInjector and the other eight fields through the static setters below. Two
 * providers have type List<String> and two have type GridLayoutManager, so the type system cannot
 * tell the pairs apart: only their argument position decides which field each one fills. The
 * static setters each assign a single field and can also be called directly.
 */
package com.us150804.youlife.home.mvp.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.home.mvp.presenter.ZakerUserChannelPresenter;
import com.us150804.youlife.home.mvp.view.adapter.ZakerCanBeAddChannelAdapter;
import com.us150804.youlife.home.mvp.view.adapter.ZakerMyChannelAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ZakerUserChannelActivity_MembersInjector implements MembersInjector<ZakerUserChannelActivity> {
  private final Provider<ZakerUserChannelPresenter> mPresenterProvider;

  private final Provider<List<String>> myChannelListProvider;

  private final Provider<List<String>> canBeAddChannelListProvider;

  private final Provider<GridLayoutManager> myChannelLayoutManagerProvider;

  private final Provider<GridLayoutManager> canBeAddChannelLayoutManagerProvider;

  private final Provider<ZakerMyChannelAdapter> myChannelAdapterProvider;

  private final Provider<ZakerCanBeAddChannelAdapter> canBeAddChannelAdapterProvider;

  private final Provider<ItemDragAndSwipeCallback> itemDragAndSwipeCallbackProvider;

  private final Provider<ItemTouchHelper> itemTouchHelperProvider;

  /**
   * Argument order fixes which provider feeds which field. Because the two list providers and the
   * two layout-manager providers share a type, swapping either pair still compiles but fills the
   * wrong field.
   */
  public ZakerUserChannelActivity_MembersInjector(
      Provider<ZakerUserChannelPresenter> mPresenterProvider,
      Provider<List<String>> myChannelListProvider,
      Provider<List<String>> canBeAddChannelListProvider,
      Provider<GridLayoutManager> myChannelLayoutManagerProvider,
      Provider<GridLayoutManager> canBeAddChannelLayoutManagerProvider,
      Provider<ZakerMyChannelAdapter> myChannelAdapterProvider,
      Provider<ZakerCanBeAddChannelAdapter> canBeAddChannelAdapterProvider,
      Provider<ItemDragAndSwipeCallback> itemDragAndSwipeCallbackProvider,
      Provider<ItemTouchHelper> itemTouchHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.myChannelListProvider = myChannelListProvider;
    this.canBeAddChannelListProvider = canBeAddChannelListProvider;
    this.myChannelLayoutManagerProvider = myChannelLayoutManagerProvider;
    this.canBeAddChannelLayoutManagerProvider = canBeAddChannelLayoutManagerProvider;
    this.myChannelAdapterProvider = myChannelAdapterProvider;
    this.canBeAddChannelAdapterProvider = canBeAddChannelAdapterProvider;
    this.itemDragAndSwipeCallbackProvider = itemDragAndSwipeCallbackProvider;
    this.itemTouchHelperProvider = itemTouchHelperProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, passing the providers through in
   * the same order.
   */
  public static MembersInjector<ZakerUserChannelActivity> create(
      Provider<ZakerUserChannelPresenter> mPresenterProvider,
      Provider<List<String>> myChannelListProvider,
      Provider<List<String>> canBeAddChannelListProvider,
      Provider<GridLayoutManager> myChannelLayoutManagerProvider,
      Provider<GridLayoutManager> canBeAddChannelLayoutManagerProvider,
      Provider<ZakerMyChannelAdapter> myChannelAdapterProvider,
      Provider<ZakerCanBeAddChannelAdapter> canBeAddChannelAdapterProvider,
      Provider<ItemDragAndSwipeCallback> itemDragAndSwipeCallbackProvider,
      Provider<ItemTouchHelper> itemTouchHelperProvider) {
    return new ZakerUserChannelActivity_MembersInjector(
        mPresenterProvider,
        myChannelListProvider,
        canBeAddChannelListProvider,
        myChannelLayoutManagerProvider,
        canBeAddChannelLayoutManagerProvider,
        myChannelAdapterProvider,
        canBeAddChannelAdapterProvider,
        itemDragAndSwipeCallbackProvider,
        itemTouchHelperProvider);
  }

  /**
   * The presenter is assigned first, then the remaining fields in declaration order. Nothing here
   * reads a field back, so the order matters only if a provider depends on another.
   */
  @Override
  public void injectMembers(ZakerUserChannelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // This provider must supply the subscribed list; the next one supplies the addable list.
    injectMyChannelList(instance, myChannelListProvider.get());
    injectCanBeAddChannelList(instance, canBeAddChannelListProvider.get());
    // Like the lists, the first layout-manager provider goes to the subscribed grid and the second
    // to the addable grid.
    injectMyChannelLayoutManager(instance, myChannelLayoutManagerProvider.get());
    injectCanBeAddChannelLayoutManager(instance, canBeAddChannelLayoutManagerProvider.get());
    injectMyChannelAdapter(instance, myChannelAdapterProvider.get());
    injectCanBeAddChannelAdapter(instance, canBeAddChannelAdapterProvider.get());
    injectItemDragAndSwipeCallback(instance, itemDragAndSwipeCallbackProvider.get());
    injectItemTouchHelper(instance, itemTouchHelperProvider.get());
  }

  /**
   * A plain field assignment with no null check. It reaches the package-private field, so callers
   * must be in the same package.
   */
  public static void injectMyChannelList(ZakerUserChannelActivity instance, List<String> myChannelList) {
    instance.myChannelList = myChannelList;
  }

  public static void injectCanBeAddChannelList(ZakerUserChannelActivity instance,
      List<String> canBeAddChannelList) {
    instance.canBeAddChannelList = canBeAddChannelList;
  }

  public static void injectMyChannelLayoutManager(ZakerUserChannelActivity instance,
      GridLayoutManager myChannelLayoutManager) {
    instance.myChannelLayoutManager = myChannelLayoutManager;
  }

  public static void injectCanBeAddChannelLayoutManager(ZakerUserChannelActivity instance,
      GridLayoutManager canBeAddChannelLayoutManager) {
    instance.canBeAddChannelLayoutManager = canBeAddChannelLayoutManager;
  }

  public static void injectMyChannelAdapter(ZakerUserChannelActivity instance,
      ZakerMyChannelAdapter myChannelAdapter) {
    instance.myChannelAdapter = myChannelAdapter;
  }

  public static void injectCanBeAddChannelAdapter(ZakerUserChannelActivity instance,
      ZakerCanBeAddChannelAdapter canBeAddChannelAdapter) {
    instance.canBeAddChannelAdapter = canBeAddChannelAdapter;
  }

  public static void injectItemDragAndSwipeCallback(ZakerUserChannelActivity instance,
      ItemDragAndSwipeCallback itemDragAndSwipeCallback) {
    instance.itemDragAndSwipeCallback = itemDragAndSwipeCallback;
  }

  public static void injectItemTouchHelper(ZakerUserChannelActivity instance,
      ItemTouchHelper itemTouchHelper) {
    instance.itemTouchHelper = itemTouchHelper;
  }
}
