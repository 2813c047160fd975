/*
 * Activity-scoped component that injects WaterCardNewActivity using WaterCardNewModule together
 * with an AppComponent passed in at build time.
 */
package com.us150804.youlife.watercard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.di.module.WaterCardNewModule;
import com.us150804.youlife.watercard.mvp.view.activity.WaterCardNewActivity;

import dagger.Component;

/**
 * {@link Component#dependencies()} 表示此元件的依賴元件
 * {@link Component#modules()} 標記 Module 集合
 */
@ActivityScope
@Component(modules = WaterCardNewModule.class, dependencies = AppComponent.class)
public interface WaterCardNewComponent {
    /**
     * Runs field injection on the given activity instance; the fields hold nothing until this
     * call.
     */
    void inject(WaterCardNewActivity activity);
}
