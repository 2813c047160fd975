package com.us150804.youlife.loginRegister.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.loginRegister.mvp.contract.LoginContract;
import com.us150804.youlife.loginRegister.mvp.model.LoginModel;

import dagger.Provides;

/**
 * 登录dagger2 module类
 */
@dagger.Module//该类的角色--module将会作为创建对象的点位
public class LoginModule {

    /**
     * Returned unchanged by provideLoginView; a null here fails only when the view is first
     * requested.
     */
    private LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    // 写方法为activity提供一个view(必须带有provide，不能省略)
    @ActivityScope//为这个方法的范围加上注解
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    // 写第二个方法提供一个model(和上面那个view是一样的道理)
    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        // Exposes LoginModel under the Model contract type, so callers depend only on the
        // contract.
        return model;
    }
}
