/*
 * Dagger module supplying RechargeRecord's contract pieces: the View handed to the constructor and
 * a RechargeRecordModel exposed as the Model interface, each scoped to the activity.
 */
package com.us150804.youlife.watercard.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.mvp.contract.RechargeRecordContract;
import com.us150804.youlife.watercard.mvp.model.RechargeRecordModel;

import dagger.Provides;

@dagger.Module
public class RechargeRecordModule {

    private RechargeRecordContract.View view;

    /**
     * 建構RechargeRecordModule時,將RechargeRecordContract.View傳入
     */
    public RechargeRecordModule(RechargeRecordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RechargeRecordContract.View provideRechargeRecordView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RechargeRecordContract.Model provideRechargeRecordModel(RechargeRecordModel model) {
        return model;
    }
}
