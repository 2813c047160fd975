/*
 * Activity-scoped Dagger component pairing HelpAndFeedbackDetailModule with AppComponent's
 * bindings, used to fill the injectable members of a HelpAndFeedbackDetailActivity.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackDetailModule;
import com.us150804.youlife.mine.mvp.view.activity.HelpAndFeedbackDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HelpAndFeedbackDetailModule.class, dependencies = AppComponent.class)
public interface HelpAndFeedbackDetailComponent {
    void inject(HelpAndFeedbackDetailActivity activity);
}
