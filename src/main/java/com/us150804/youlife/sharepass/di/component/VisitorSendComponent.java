/*
 * Dagger component that builds the send fragment's graph from VisitorSendModule and AppComponent's
 * bindings, then injects the fragment under activity scope.
 */
package com.us150804.youlife.sharepass.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.sharepass.di.module.VisitorSendModule;
import com.us150804.youlife.sharepass.mvp.view.fragment.VisitorSendFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VisitorSendModule.class)
public interface VisitorSendComponent {
    void inject(VisitorSendFragment fragment);
}
