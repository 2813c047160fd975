/*
 * Dagger module built with the detail screen's view. It supplies that view and binds the concrete
 * detail model to the contract's model type, each once per activity scope.
 */
package com.us150804.youlife.ordermanager.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderDetailContract;
import com.us150804.youlife.ordermanager.mvp.model.TakeWaterOrderDetailModel;

import dagger.Provides;

@dagger.Module
public class TakeWaterOrderDetailModule {
    private TakeWaterOrderDetailContract.View view;

    /**
     * 构建TakeWaterOrderDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TakeWaterOrderDetailModule(TakeWaterOrderDetailContract.View view) {
        // Must be non-null, because the generated view factory rejects a null returned from
        // provideTakeWaterOrderDetailView.
        this.view = view;
    }

    @ActivityScope
    @Provides
    TakeWaterOrderDetailContract.View provideTakeWaterOrderDetailView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    TakeWaterOrderDetailContract.Model provideTakeWaterOrderDetailModel(TakeWaterOrderDetailModel model) {
        return model;
    }
}
