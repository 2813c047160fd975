/*
 * Binds UploadCardRequire's view and model for an activity-scoped graph. The view is supplied
 * through the constructor, and the model is the UploadCardRequireModel the injector creates and
 * passes in.
 */
package com.us150804.youlife.certification.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.mvp.contract.UploadCardRequireContract;
import com.us150804.youlife.certification.mvp.model.UploadCardRequireModel;

import dagger.Provides;

@dagger.Module
public class UploadCardRequireModule {
    /**
     * Returned unchanged by provideUploadCardRequireView; a null passed in fails only when the
     * view is injected.
     */
    private UploadCardRequireContract.View view;

    /**
     * 构建UploadCardRequireModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     *
     * @param view
     */
    public UploadCardRequireModule(UploadCardRequireContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UploadCardRequireContract.View provideUploadCardRequireView() {
        return this.view;
    }


    /**
     * Scoped to the activity component, so one model instance is shared within it.
     */
    @ActivityScope
    @Provides
    UploadCardRequireContract.Model provideUploadCardRequireModel(UploadCardRequireModel model) {
        return model;
    }
}
