/*
 * Declares the bindings for the community-select screen: the View passed to the constructor, a
 * permission requester and a vertical list layout manager built from that View's activity, empty
 * lists for the index and certified data, adapters for them, and the Model contract mapped to
 * CommunitySelectModel. Each binding is marked @ActivityScope.
 */
package com.us150804.youlife.index.di.module;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.us150804.youlife.index.mvp.contract.CommunitySelectContract;
import com.us150804.youlife.index.mvp.model.CommunitySelectModel;
import com.us150804.youlife.index.mvp.model.entity.CommunityEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity;
import com.us150804.youlife.index.mvp.view.adapter.CommunityCertifiedAdapter;
import com.us150804.youlife.index.mvp.view.adapter.CommunityIndexAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

/**
 * @Description 小区选择
 */
@dagger.Module
public class CommunitySelectModule {
    /**
     * Set once by the constructor; provideRxPermissions and provideLayoutManager dereference it,
     * so it must be non-null before those run.
     */
    private CommunitySelectContract.View view;

    /**
     * 构建CommunitySelectModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CommunitySelectModule(CommunitySelectContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CommunitySelectContract.View provideCommunitySelectView() {
        return this.view;
    }

    /**
     * 用于请求权限框
     */
    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // The cast throws ClassCastException if getActivity() returns something other than a
        // FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    /**
     * 线性
     */
    @ActivityScope
    @Provides
    LinearLayoutManager provideLayoutManager() {
        return new LinearLayoutManager(view.getActivity());
    }

    /**
     * The "index" and "certified" qualifiers keep the two List<CommunityEntity> bindings apart;
     * without them Dagger would see two bindings for one type.
     */
    @ActivityScope
    @Provides
    @Named("index")
    List<CommunityEntity> provideCommunitySearchList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    List<CommunityListEntity.CommunityList> provideCommunityIndexList() {
        return new ArrayList<>();
    }

    /**
     * 索引适配器
     */
    @ActivityScope
    @Provides
    CommunityIndexAdapter provideCommunityIndexAdapter(List<CommunityListEntity.CommunityList> list) {
        return new CommunityIndexAdapter();
    }

    /**
     * 小区认证列表
     */
    @ActivityScope
    @Provides
    @Named("certified")
    List<CommunityEntity> provideCommunityCertifiedList() {
        return new ArrayList<>();
    }

    /**
     * 用认证列表创建adapter
     *
     * @param certifiedList
     */
    @ActivityScope
    @Provides
    CommunityCertifiedAdapter CommunityCertifiedAdapter(
            @Named("certified") List<CommunityEntity> certifiedList) {
        // The adapter is constructed from the list bound under "certified", not the "index" one.
        return new CommunityCertifiedAdapter(certifiedList);
    }

    /**
     * 接口编程
     *
     * @param model
     */
    @ActivityScope
    @Provides
    CommunitySelectContract.Model provideCommunitySelectModel(CommunitySelectModel model) {
        // Callers asking for the Model contract get the CommunitySelectModel passed in, unchanged.
        return model;
    }
}
