/*
 * Supplies the balance list screen's bindings: its view, a LinearLayoutManager tied to that view's
 * activity, an empty entity list, a MeBalanceAdapter and the MeBalanceModel as contract model.
 * Every provider is ActivityScope, so a scoped component creates each once and shares it.
 */
package com.us150804.youlife.mine.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.MeBalanceContract;
import com.us150804.youlife.mine.mvp.model.MeBalanceModel;
import com.us150804.youlife.mine.mvp.model.entity.MeBalanceListEntity;
import com.us150804.youlife.mine.mvp.view.adapter.MeBalanceAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: ${余额列表页}
 */
@dagger.Module
public class MeBalanceModule {

    private MeBalanceContract.View view;

    public MeBalanceModule(MeBalanceContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    MeBalanceContract.View provideMeBalanceView() {
        return  this.view;
    }


    @ActivityScope
    @Provides
    LinearLayoutManager provideLayoutManager() {
        // This calls view.getActivity(), so the view must be non-null and have an activity when
        // the manager is first requested.
        return new LinearLayoutManager(view.getActivity());
    }


    @ActivityScope
    @Provides
    List<MeBalanceListEntity> provideBalanceList() {
        return new ArrayList<>();
    }


    @ActivityScope
    @Provides
    MeBalanceAdapter provideBalanceAdapter(List<MeBalanceListEntity> list) {
        return new MeBalanceAdapter();
    }


    @ActivityScope
    @Provides
    MeBalanceContract.Model provideMeBalanceModel(MeBalanceModel model) {
        return model;
    }

}
