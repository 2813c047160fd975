/*
 * Wires the bulletin list screen. It hands out the view passed to its constructor, a
 * LinearLayoutManager, one empty list, an adapter built on that list, and the model, each in
 * activity scope. The layout manager and the adapter both take their context from
 * view.getActivity(), so the view must be able to return its activity when injection runs.
 */
package com.us150804.youlife.bulletin.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.bulletin.mvp.contract.BulletinMainContract;
import com.us150804.youlife.bulletin.mvp.model.BulletinMainModel;
import com.us150804.youlife.bulletin.mvp.model.entity.BulletinMainEntity;
import com.us150804.youlife.bulletin.mvp.view.adapter.BulletinMainAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class BulletinMainModule {
    private BulletinMainContract.View view;

    /**
     * 构建BulletinMainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BulletinMainModule(BulletinMainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BulletinMainContract.View provideBulletinMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(view.getActivity());
    }


    @ActivityScope
    @Provides
    List<BulletinMainEntity.BeanList> provideSuggestionList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    BulletinMainAdapter provideBulletinMainAdapter(List<BulletinMainEntity.BeanList> list) {
        // Under @ActivityScope, list is the same instance that provideSuggestionList gives every
        // other consumer in this component.
        return new BulletinMainAdapter(list, view.getActivity());
    }

    @ActivityScope
    @Provides
    BulletinMainContract.Model provideBulletinMainModel(BulletinMainModel model) {
        return model;
    }

}
