/*
 * Stores the WaterCardNewContract.View given at construction and offers it, along with the
 * concrete WaterCardNewModel, as activity-scoped bindings for the contract interfaces.
 */
package com.us150804.youlife.watercard.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.mvp.contract.WaterCardNewContract;
import com.us150804.youlife.watercard.mvp.model.WaterCardNewModel;

import dagger.Provides;

@dagger.Module
public class WaterCardNewModule {
  private WaterCardNewContract.View view;

  /**
   * 构建WaterCardNewModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public WaterCardNewModule(WaterCardNewContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  WaterCardNewContract.View provideWaterCardNewView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  WaterCardNewContract.Model provideWaterCardNewModel(WaterCardNewModel model) {
    // The model argument is built by the injector and returned unchanged, tying the interface to
    // this one implementation.
    return model;
  }
}
