/*
 * Dagger component for the parking-space renewal screen, scoped to the activity, that builds on
 * AppComponent and ParkingSpaceRenewalModule; inject fills ParkingSpaceRenewalActivity's injected
 * fields.
 */
package com.us150804.youlife.pacarspacemanage.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.pacarspacemanage.di.module.ParkingSpaceRenewalModule;
import com.us150804.youlife.pacarspacemanage.mvp.view.activity.ParkingSpaceRenewalActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ParkingSpaceRenewalModule.class)
public interface ParkingSpaceRenewalComponent {
    void inject(ParkingSpaceRenewalActivity activity);
}
