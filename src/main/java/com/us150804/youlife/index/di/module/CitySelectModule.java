/*
 * Supplies the city selection screen with its view, model, list layout manager, adapter and two
 * empty backing lists. Each is created once per component. The layout manager reads the activity
 * from the stored view, so that view must already be attached to an activity when the manager is
 * first requested.
 */
package com.us150804.youlife.index.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.mvp.contract.CitySelectContract;
import com.us150804.youlife.index.mvp.model.CitySelectModel;
import com.us150804.youlife.index.mvp.model.entity.CityEntity;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;
import com.us150804.youlife.index.mvp.view.adapter.CitySelectAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * @Module annotated classes.
 *
 */
@dagger.Module
public class CitySelectModule {
    private CitySelectContract.View view;


    /**
     * 构建CitySelectModule时,将View的实现类传进来,这样就可以提供View的实现类
     *
     * @param view
     */
    public CitySelectModule(CitySelectContract.View view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    CitySelectContract.View provideCitySelectView() {
        return view;
    }

    @ActivityScope
    @Provides
    LinearLayoutManager provideLayoutManager() {
        // Built from view.getActivity(), so a view not yet attached would hand the manager a null
        // context.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    List<CityEntity> provideCitySearchList() {
        // Dagger tells this list apart from the one below by its element type, CityEntity versus
        // CityListEntity. The two are separate, initially empty instances that injectees share and
        // fill.
        return new ArrayList<CityEntity>();
    }

    @ActivityScope
    @Provides
    List<CityListEntity> provideCitySelectList() {
        return new ArrayList<CityListEntity>();
    }

    @ActivityScope
    @Provides
    CitySelectAdapter provideCitySelectAdapter() {
        // The adapter is created with no data; items must be supplied after injection.
        return new CitySelectAdapter();
    }


    /**
     * The parameter is resolved by Dagger elsewhere in the graph and returned as the contract
     * Model.
     */
    @ActivityScope
    @Provides
    CitySelectContract.Model provideCitySelectModel(CitySelectModel model) {
        return model;
    }
}
