package com.us150804.youlife.loginRegister.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.loginRegister.di.module.PasswdResetModule;
import com.us150804.youlife.loginRegister.mvp.view.activity.PasswdResetActivity;

import dagger.Component;

/**
 * 密码重置dagger2 注解类
 */
@ActivityScope//组件注入的范围
@Component(dependencies = AppComponent.class, modules = PasswdResetModule.class)//component作为桥梁连接module和点位（@Inject）
public interface PasswdResetComponent {

    // 此方法用来注入
    void inject(PasswdResetActivity activity);

}
