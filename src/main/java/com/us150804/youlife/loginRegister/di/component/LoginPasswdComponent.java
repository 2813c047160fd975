package com.us150804.youlife.loginRegister.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.loginRegister.di.module.LoginPasswdModule;
import com.us150804.youlife.loginRegister.mvp.view.activity.LoginPasswdActivity;

import dagger.Component;

/**
 * 密码登录dagger2 注解类
 */
@ActivityScope//组件注入的范围
@Component(dependencies = AppComponent.class, modules = LoginPasswdModule.class)//component作为桥梁连接module和点位（@Inject）
public interface LoginPasswdComponent {

    // 此方法用来注入
    void inject(LoginPasswdActivity activity);

}
