/*
 * Keeps the screen's view and binds it, along with the injected LaboratoryModel, to the contract's
 * View and Model types.
 */
package com.us150804.youlife.laboratory.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.laboratory.mvp.contract.LaboratoryContract;
import com.us150804.youlife.laboratory.mvp.model.LaboratoryModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LaboratoryModule {
    /**
     * Must be non-null, because the view factory rejects a null return.
     */
    private LaboratoryContract.View view;

    public LaboratoryModule(LaboratoryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LaboratoryContract.View provideLaboratoryView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LaboratoryContract.Model provideLaboratoryModel(LaboratoryModel model) {
        return model;
    }
}
