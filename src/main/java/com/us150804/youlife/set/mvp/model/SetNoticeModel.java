/*
 * Notice-settings model that defines no data operations of its own. It hands the repository
 * manager to its base class, keeps injected Gson and Application fields, and drops both in
 * onDestroy.
 */
package com.us150804.youlife.set.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.set.mvp.contract.SetNoticeContract;

import javax.inject.Inject;

/**
 * 消息通知设置 (开关保存在本地 SettingManager)
 */
@ActivityScope
public class SetNoticeModel extends BaseModel implements SetNoticeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetNoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
