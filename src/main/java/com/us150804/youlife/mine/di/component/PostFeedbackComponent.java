/*
 * Activity-scoped Dagger component built from PostFeedbackModule and AppComponent, whose inject
 * fills a PostFeedbackActivity's injectable members.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.PostFeedbackModule;
import com.us150804.youlife.mine.mvp.view.activity.PostFeedbackActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PostFeedbackModule.class, dependencies = AppComponent.class)
public interface PostFeedbackComponent {
    void inject(PostFeedbackActivity activity);
}
