/*
 * Dagger module that binds the CardShareList contract for one activity: the View is the object
 * given to the constructor, and the Model interface resolves to CardShareListModel.
 */
package com.us150804.youlife.watercard.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.mvp.contract.CardShareListContract;
import com.us150804.youlife.watercard.mvp.model.CardShareListModel;

import dagger.Provides;

@dagger.Module
public class CardShareListModule {

    private CardShareListContract.View view;

    /**
     * 建構CardShareListModule時,將CardShareListContract.View傳入
     */
    public CardShareListModule(CardShareListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CardShareListContract.View provideCardShareListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CardShareListContract.Model provideCardShareListModel(CardShareListModel model) {
        return model;
    }
}
