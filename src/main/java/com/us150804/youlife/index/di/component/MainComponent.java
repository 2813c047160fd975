/*
 * Declares the Dagger component that fills the injected fields of MainActivity. It takes app-wide
 * bindings from AppComponent and screen bindings from MainModule, so building it needs an instance
 * of each.
 */
package com.us150804.youlife.index.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.di.module.MainModule;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;

import dagger.Component;

@ActivityScope//其作用域为 activityScope 意味着依赖与该component的实例均为activityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)//modules 用于放置 DI 框架创建`component`所需要的`module`, 而`dependencies`则是用于放置创建`component`所需要的另一个`component`
public interface MainComponent {
    void inject(MainActivity activity);//向MainActivity注入依赖

}
