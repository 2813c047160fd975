/*
 * Supplies the detail screen's view and model to Dagger. The view is the object passed to the
 * constructor, and the model binding reuses whatever BulletinDetailModel instance Dagger builds.
 */
package com.us150804.youlife.bulletin.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.bulletin.mvp.contract.BulletinDetailContract;
import com.us150804.youlife.bulletin.mvp.model.BulletinDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class BulletinDetailModule {
    private BulletinDetailContract.View view;

    /**
     * 构建BulletinDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BulletinDetailModule(BulletinDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BulletinDetailContract.View provideBulletinDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BulletinDetailContract.Model provideBulletinDetailModel(BulletinDetailModel model) {
        return model;
    }
}
