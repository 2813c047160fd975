/*
 * Dagger component for the suggestion list screen that combines SuggestionListModule with the
 * objects AppComponent exposes, keeping one instance of each activity-scoped binding per
 * component.
 */
package com.us150804.youlife.suggestion.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.suggestion.di.module.SuggestionListModule;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SuggestionListModule.class, dependencies = AppComponent.class)
public interface SuggestionListComponent {

    void inject(SuggestionListActivity suggestionListActivity);
}
