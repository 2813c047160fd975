/*
 * Activity-scoped Dagger component that injects CardShareListActivity from CardShareListModule and
 * the bindings AppComponent exposes.
 */
package com.us150804.youlife.watercard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.di.module.CardShareListModule;
import com.us150804.youlife.watercard.mvp.view.activity.CardShareListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CardShareListModule.class, dependencies = AppComponent.class)
public interface CardShareListComponent {
    /**
     * Call this before the activity reads any injected field.
     */
    void inject(CardShareListActivity activity);
}
