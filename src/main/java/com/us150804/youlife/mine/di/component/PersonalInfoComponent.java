/*
 * Activity-scoped Dagger component built from PersonalInfoModule and AppComponent, whose inject
 * fills a PersonalInfoActivity's injectable members.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.PersonalInfoModule;
import com.us150804.youlife.mine.mvp.view.activity.PersonalInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PersonalInfoModule.class, dependencies = AppComponent.class)
public interface PersonalInfoComponent {
    void inject(PersonalInfoActivity activity);
}
