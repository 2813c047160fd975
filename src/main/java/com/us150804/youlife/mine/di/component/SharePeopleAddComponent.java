/*
 * Activity-scoped component for SharePeopleAddActivity pairing SharePeopleAddModule with
 * AppComponent; DaggerSharePeopleAddComponent implements it and refuses to build without both.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.SharePeopleAddModule;
import com.us150804.youlife.mine.mvp.view.activity.SharePeopleAddActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SharePeopleAddModule.class, dependencies = AppComponent.class)
public interface SharePeopleAddComponent {
    void inject(SharePeopleAddActivity activity);
}
