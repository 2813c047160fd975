/*
 * Activity-scoped component that combines the app-wide AppComponent with the RentParkingModule
 * bindings to supply the injected fields of RentParkingActivity.
 */
package com.us150804.youlife.shareparking.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.shareparking.di.module.RentParkingModule;
import com.us150804.youlife.shareparking.mvp.view.activity.RentParkingActivity;

import dagger.Component;

/**
 * des: 租用车位
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RentParkingModule.class)
public interface RentParkingComponent {
    /**
     * Fills the activity's injected fields; anything read from those fields before this call is
     * still null.
     */
    void inject(RentParkingActivity activity);
}
