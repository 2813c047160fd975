/*
 * Activity-scoped Dagger component for SelectCommunityActivity; SelectCommunityModule supplies the
 * screen's view and model, and AppComponent supplies the rest.
 */
package com.us150804.youlife.watercard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.di.module.SelectCommunityModule;
import com.us150804.youlife.watercard.mvp.view.activity.SelectCommunityActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SelectCommunityModule.class, dependencies = AppComponent.class)
public interface SelectCommunityComponent {
    /**
     * Must run before the activity touches its injected fields.
     */
    void inject(SelectCommunityActivity activity);
}
