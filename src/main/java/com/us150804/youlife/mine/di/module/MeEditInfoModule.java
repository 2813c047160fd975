/*
 * Binds the edit-info screen's contract: the view passed to the constructor comes back as
 * MeEditInfoContract.View, and an injected MeEditInfoModel is returned as
 * MeEditInfoContract.Model, both under ActivityScope.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.MeEditInfoContract;
import com.us150804.youlife.mine.mvp.model.MeEditInfoModel;

import dagger.Provides;

@dagger.Module
public class MeEditInfoModule {

    private MeEditInfoContract.View view;

    /**
     * 构建MeEditInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}方法的参数
     *
     * @param view
     */
    public MeEditInfoModule(MeEditInfoContract.View view) {
        // Stored unchecked; a null view only fails later, when the view factory's null check runs.
        this.view = view;
    }

    @ActivityScope
    @Provides
    MeEditInfoContract.View provideMeEditInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MeEditInfoContract.Model provideMeEditInfoModel(MeEditInfoModel model) {
        return model;
    }
}
