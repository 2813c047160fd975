/*
 * Dagger module for CardShareActivity's graph: it returns the View passed to its constructor and
 * binds CardShareContract.Model to CardShareModel, both activity-scoped.
 */
package com.us150804.youlife.watercard.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.mvp.contract.CardShareContract;
import com.us150804.youlife.watercard.mvp.model.CardShareModel;

import dagger.Provides;

@dagger.Module
public class CardShareModule {

    /**
     * Never reassigned after construction; if it is null, the view factory throws
     * NullPointerException.
     */
    private CardShareContract.View view;

    /**
     * 建構CardShareModule時,將CardShareContract.View傳入
     */
    public CardShareModule(CardShareContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CardShareContract.View provideCardShareView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CardShareContract.Model provideCardShareModel(CardShareModel model) {
        return model;
    }
}
