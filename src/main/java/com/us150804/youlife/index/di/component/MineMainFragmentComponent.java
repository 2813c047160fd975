/*
 * Declares the Dagger component that fills the injected fields of MineMainFragment. Although it
 * injects a fragment, it uses the activity scope, drawing app-wide bindings from AppComponent and
 * screen bindings from MineMainFragmentModule.
 */
package com.us150804.youlife.index.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.di.module.MineMainFragmentModule;
import com.us150804.youlife.index.mvp.view.fragment.MineMainFragment;

import dagger.Component;

@ActivityScope//其作用域为 activityScope 意味着依赖与该component的实例均为activityScope
@Component(dependencies = AppComponent.class, modules = MineMainFragmentModule.class)//modules 用于放置 DI 框架创建`component`所需要的`module`, 而`dependencies`则是用于放置创建`component`所需要的另一个`component`
public interface MineMainFragmentComponent {
    void inject(MineMainFragment fragment);//向MineMainFragment注入依赖

}
