/*
 * Dagger component for the suggestion detail screen that combines SuggestionDetailModule with the
 * objects AppComponent exposes, keeping one instance of each activity-scoped binding per
 * component.
 */
package com.us150804.youlife.suggestion.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.suggestion.di.module.SuggestionDetailModule;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SuggestionDetailModule.class, dependencies = AppComponent.class)
public interface SuggestionDetailComponent {

    void inject(SuggestionDetailActivity suggestionDetailActivity);
}
