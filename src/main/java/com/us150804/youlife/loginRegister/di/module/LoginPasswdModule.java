/*
 * Keeps the view given to its constructor and offers it, along with an injected LoginPasswdModel,
 * to the Dagger graph as the LoginPasswd contract's View and Model, both marked with the activity
 * scope.
 */
package com.us150804.youlife.loginRegister.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.loginRegister.mvp.contract.LoginPasswdContract;
import com.us150804.youlife.loginRegister.mvp.model.LoginPasswdModel;

import dagger.Provides;

/**
 * 密码登录dagger2 module类
 */
@dagger.Module//该类的角色--module将会作为创建对象的点位
public class LoginPasswdModule {

    /**
     * Set once in the constructor and handed out unchanged by provideLoginPasswdView.
     */
    private LoginPasswdContract.View view;

    public LoginPasswdModule(LoginPasswdContract.View view) {
        this.view = view;
    }

    // 写方法为activity提供一个view(必须带有provide，不能省略)
    @ActivityScope//为这个方法的范围加上注解
    @Provides
    LoginPasswdContract.View provideLoginPasswdView() {
        return this.view;
    }

    // 写第二个方法提供一个model(和上面那个view是一样的道理)
    @ActivityScope
    @Provides
    LoginPasswdContract.Model provideLoginPasswdModel(LoginPasswdModel model) {
        return model;
    }
}
