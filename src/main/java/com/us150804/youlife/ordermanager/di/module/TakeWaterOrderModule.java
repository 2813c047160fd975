/*
 * Dagger module built with the take-water order screen's view. It supplies that view and binds the
 * concrete order model to the contract's model type, each once per activity scope.
 */
package com.us150804.youlife.ordermanager.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderContract;
import com.us150804.youlife.ordermanager.mvp.model.TakeWaterOrderModel;

import dagger.Provides;

@dagger.Module
public class TakeWaterOrderModule {
    private TakeWaterOrderContract.View view;

    /**
     * 构建TakeWaterOrderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TakeWaterOrderModule(TakeWaterOrderContract.View view) {
        // Must be non-null, because the generated view factory rejects a null returned from
        // provideTakeWaterOrderView.
        this.view = view;
    }

    @ActivityScope
    @Provides
    TakeWaterOrderContract.View provideTakeWaterOrderView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    TakeWaterOrderContract.Model provideTakeWaterOrderModel(TakeWaterOrderModel model) {
        return model;
    }
}
