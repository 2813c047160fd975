package com.us150804.youlife.loginRegister.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.loginRegister.di.module.CodeLoginModule;
import com.us150804.youlife.loginRegister.mvp.view.activity.CodeLoginActivity;

import dagger.Component;

/**
 * 验证码登录dagger2 注解类
 */
@ActivityScope//组件注入的范围
@Component(dependencies = AppComponent.class, modules = CodeLoginModule.class)//component作为桥梁连接module和点位（@Inject）
public interface CodeLoginComponent {


    // 此方法用来注入
    void inject(CodeLoginActivity activity);

}
