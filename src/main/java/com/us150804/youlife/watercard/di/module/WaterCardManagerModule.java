/*
 * Carries the view passed to its constructor and exposes it, with the concrete model, as
 * activity-scoped bindings for the WaterCardManager contract interfaces.
 */
package com.us150804.youlife.watercard.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.mvp.contract.WaterCardManagerContract;
import com.us150804.youlife.watercard.mvp.model.WaterCardManagerModel;

import dagger.Provides;

@dagger.Module
public class WaterCardManagerModule {
  private WaterCardManagerContract.View view;

  /**
   * 构建WaterCardManagerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public WaterCardManagerModule(WaterCardManagerContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  WaterCardManagerContract.View provideWaterCardManagerView() {
    // Hands back the constructor argument unchanged. A null stored here makes the view factory's
    // null check throw.
    return this.view;
  }

  @ActivityScope
  @Provides
  WaterCardManagerContract.Model provideWaterCardManagerModel(WaterCardManagerModel model) {
    return model;
  }
}
