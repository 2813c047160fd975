/*
 * Keeps the WaterCardRechargeContract.View passed to its constructor and publishes it, with the
 * concrete WaterCardRechargeModel, as activity-scoped bindings for the recharge contract
 * interfaces.
 */
package com.us150804.youlife.watercard.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.mvp.contract.WaterCardRechargeContract;
import com.us150804.youlife.watercard.mvp.model.WaterCardRechargeModel;

import dagger.Provides;

@dagger.Module
public class WaterCardRechargeModule {
  private WaterCardRechargeContract.View view;

  /**
   * 构建WaterCardRechargeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public WaterCardRechargeModule(WaterCardRechargeContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  WaterCardRechargeContract.View provideWaterCardRechargeView() {
    // Returns the stored view as is. A null here causes the view factory's null check to throw.
    return this.view;
  }

  @ActivityScope
  @Provides
  WaterCardRechargeContract.Model provideWaterCardRechargeModel(WaterCardRechargeModel model) {
    return model;
  }
}
