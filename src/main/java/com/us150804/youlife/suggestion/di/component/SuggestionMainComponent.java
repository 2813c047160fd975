/*
 * Dagger component for the main suggestion screen that combines SuggestionMainModule with the
 * objects AppComponent exposes, keeping one instance of each activity-scoped binding per
 * component.
 */
package com.us150804.youlife.suggestion.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.suggestion.di.module.SuggestionMainModule;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionMainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SuggestionMainModule.class, dependencies = AppComponent.class)
public interface SuggestionMainComponent {

    void inject(SuggestionMainActivity suggestionMainActivity);
}
