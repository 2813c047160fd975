package com.us150804.youlife.loginRegister.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.loginRegister.di.module.ThirdBindingPhoneModule;
import com.us150804.youlife.loginRegister.mvp.view.activity.ThirdBindingPhoneActivity;

import dagger.Component;

/**
 * 第三方-手机号整合dagger2 注解类
 */
@ActivityScope//组件注入的范围
@Component(dependencies = AppComponent.class, modules = ThirdBindingPhoneModule.class)//component作为桥梁连接module和点位（@Inject）
public interface ThirdBindingPhoneComponent {

    // 此方法用来注入
    void inject(ThirdBindingPhoneActivity activity);

}
