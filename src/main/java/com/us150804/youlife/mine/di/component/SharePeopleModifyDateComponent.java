/*
 * Activity-scoped component for SharePeopleModifyDateActivity pairing SharePeopleModifyDateModule
 * with AppComponent; DaggerSharePeopleModifyDateComponent implements it and refuses to build
 * without both inputs.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.SharePeopleModifyDateModule;
import com.us150804.youlife.mine.mvp.view.activity.SharePeopleModifyDateActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SharePeopleModifyDateModule.class, dependencies = AppComponent.class)
public interface SharePeopleModifyDateComponent {
    void inject(SharePeopleModifyDateActivity activity);
}
