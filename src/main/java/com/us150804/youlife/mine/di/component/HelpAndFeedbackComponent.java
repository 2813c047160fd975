/*
 * Activity-scoped Dagger component joining HelpAndFeedbackModule with bindings exposed by
 * AppComponent, and filling a HelpAndFeedbackActivity's injectable members through inject.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackModule;
import com.us150804.youlife.mine.mvp.view.activity.HelpAndFeedbackActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HelpAndFeedbackModule.class, dependencies = AppComponent.class)
public interface HelpAndFeedbackComponent {
    void inject(HelpAndFeedbackActivity activity);
}
