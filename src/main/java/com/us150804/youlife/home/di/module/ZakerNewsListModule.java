/*
 * Supplies the news list screen's dependencies to Dagger: the view passed in at construction, the
 * model implementation bound to its contract, a LinearLayoutManager built on the view's activity,
 * an empty list and a fresh adapter. With @ActivityScope, a scoped component hands out one
 * instance of each per component.
 */
package com.us150804.youlife.home.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.home.mvp.contract.ZakerNewsListContract;
import com.us150804.youlife.home.mvp.model.ZakerNewsListModel;
import com.us150804.youlife.home.mvp.model.entity.ZakerNewsListEntity;
import com.us150804.youlife.home.mvp.view.adapter.ZakerNewsListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class ZakerNewsListModule {
    /**
     * Read by both provideZakerNewsListView and provideLayoutManager, so it has to be a usable
     * view by the time the component first asks for either.
     */
    private ZakerNewsListContract.View view;

    public ZakerNewsListModule(ZakerNewsListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZakerNewsListContract.View provideZakerNewsListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZakerNewsListContract.Model provideZakerNewsListModel(ZakerNewsListModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    LinearLayoutManager provideLayoutManager() {
        // Uses view.getZakerNewsActivity() as the context, so the view must already be able to
        // return its activity when the layout manager is first requested.
        return new LinearLayoutManager(view.getZakerNewsActivity());
    }

    @ActivityScope
    @Provides
    List<ZakerNewsListEntity> provideZakerNewsList() {
        // Starts empty; under @ActivityScope every injection point in one component receives this
        // same list object.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    ZakerNewsListAdapter provideZakerNewsListAdapter() {
        return new ZakerNewsListAdapter();
    }
}
