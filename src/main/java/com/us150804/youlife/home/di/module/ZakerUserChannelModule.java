/*
 * Wires the user channel screen: two three-column grids, two empty string lists and an adapter for
 * each list. A drag-and-swipe callback plus an ItemTouchHelper are bound to the "myChannel"
 * adapter only. The @Named qualifiers keep the two same-typed grids and lists apart, and
 * @ActivityScope makes each binding a single instance per component. That single instance is why
 * the adapter, the callback and the helper all share one list.
 */
package com.us150804.youlife.home.di.module;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.home.mvp.contract.ZakerUserChannelContract;
import com.us150804.youlife.home.mvp.model.ZakerUserChannelModel;
import com.us150804.youlife.home.mvp.view.adapter.ZakerCanBeAddChannelAdapter;
import com.us150804.youlife.home.mvp.view.adapter.ZakerMyChannelAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@Module
public class ZakerUserChannelModule {
    /**
     * Must be non-null before either layout manager is provided, because both call
     * view.getActivity().
     */
    private ZakerUserChannelContract.View view;

    public ZakerUserChannelModule(ZakerUserChannelContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZakerUserChannelContract.View provideZakerUserChannelView() {
        return this.view;
    }

    @ActivityScope
    @Named("myChannel")
    @Provides
    GridLayoutManager provideZakerMyChannelLayoutManager(){
        // Built with the view's activity as context and a span count of 3, so channels appear
        // three per row.
        return new GridLayoutManager(view.getActivity(), 3);
    }

    @ActivityScope
    @Named("canBeAddChannel")
    @Provides
    GridLayoutManager provideZakerCanBeAddLayoutManager(){
        return new GridLayoutManager(view.getActivity(), 3);
    }

    /**
     * Starts empty. Being scoped, this same instance is passed to ZakerMyChannelAdapter, so adding
     * to the injected list changes what the adapter holds.
     */
    @ActivityScope
    @Named("myChannel")
    @Provides
    List<String> provideZakerMyChannelList(){
        return new ArrayList<>();
    }

    @ActivityScope
    @Named("canBeAddChannel")
    @Provides
    List<String> provideZakerCanBeAddList(){
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    ZakerMyChannelAdapter provideZakerMyChannelAdapter(@Named("myChannel") List<String> list) {
        return new ZakerMyChannelAdapter(list);
    }

    @ActivityScope
    @Provides
    ZakerCanBeAddChannelAdapter provideZakerCanBeAddChannelAdapter(@Named("canBeAddChannel") List<String> list) {
        return new ZakerCanBeAddChannelAdapter(list);
    }

    @ActivityScope
    @Provides
    ItemDragAndSwipeCallback provideItemDragAndSwipeCallback(ZakerMyChannelAdapter adapter){
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        // Enables horizontal swipes toward both START and END on items of the "myChannel" adapter.
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START|ItemTouchHelper.END);
        return itemDragAndSwipeCallback;
    }
    @ActivityScope
    @Provides
    ItemTouchHelper provideItemTouchHelper(ItemDragAndSwipeCallback itemDragAndSwipeCallback){
        // Wraps the scoped callback, so the helper acts on the same adapter that the screen
        // injects.
        return new ItemTouchHelper(itemDragAndSwipeCallback);
    }

    @ActivityScope
    @Provides
    ZakerUserChannelContract.Model provideZakerUserChannelModel(ZakerUserChannelModel model) {
        return model;
    }
}
