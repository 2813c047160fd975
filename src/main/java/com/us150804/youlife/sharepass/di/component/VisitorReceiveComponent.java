/*
 * Dagger component that builds the receive fragment's graph from VisitorReceiveModule and
 * AppComponent's bindings, then injects the fragment under activity scope.
 */
package com.us150804.youlife.sharepass.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.sharepass.di.module.VisitorReceiveModule;
import com.us150804.youlife.sharepass.mvp.view.fragment.VisitorReceiveFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VisitorReceiveModule.class)
public interface VisitorReceiveComponent {
    void inject(VisitorReceiveFragment fragment);
}
