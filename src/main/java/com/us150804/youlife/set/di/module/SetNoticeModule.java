/*
 * Supplies SetNoticeActivity's MVP parts: the view passed to the constructor and the
 * SetNoticeModel that Dagger builds, each bound once per activity scope.
 */
package com.us150804.youlife.set.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.set.mvp.contract.SetNoticeContract;
import com.us150804.youlife.set.mvp.model.SetNoticeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SetNoticeModule {
    /**
     * Set once in the constructor and returned by provideSetNoticeView.
     */
    private SetNoticeContract.View view;

    /**
     * 构建SetNoticeModule时,将View的实现类传进来,这样就可以提供View的实现类给其他地方使用
     *
     * @param view
     */
    public SetNoticeModule(SetNoticeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SetNoticeContract.View provideSetNoticeView() {
        return view;
    }


    /**
     * Binds the SetNoticeContract.Model interface to the SetNoticeModel class.
     */
    @ActivityScope
    @Provides
    SetNoticeContract.Model provideSetNoticeModel(SetNoticeModel model) {
        return model;
    }
}
