/*
 * Dagger component that fills the @Inject members of RentCarportActivity from RentCarportModule
 * bindings and from those that AppComponent exposes, which must be supplied when the component is
 * built.
 */
package com.us150804.youlife.rentcarport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.rentcarport.di.module.RentCarportModule;
import com.us150804.youlife.rentcarport.mvp.view.activity.RentCarportActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RentCarportModule.class)
public interface RentCarportComponent {
    void inject(RentCarportActivity activity);
}
