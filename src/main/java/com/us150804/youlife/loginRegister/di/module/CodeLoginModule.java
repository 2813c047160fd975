/*
 * Holds the view handed in by the activity and exposes it, together with an injected
 * CodeLoginModel, to the Dagger graph as the CodeLogin contract's View and Model, each marked with
 * the activity scope.
 */
package com.us150804.youlife.loginRegister.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.loginRegister.mvp.contract.CodeLoginContract;
import com.us150804.youlife.loginRegister.mvp.model.CodeLoginModel;

import dagger.Provides;

/**
 * 验证码登录dagger2 module类
 */
@dagger.Module//该类的角色--module将会作为创建对象的点位
public class CodeLoginModule {

    /**
     * Set only in the constructor and returned unchanged by provideCodeLoginView on every request.
     */
    private CodeLoginContract.View view;

    public CodeLoginModule(CodeLoginContract.View view) {
        this.view = view;
    }

    // 写方法为activity提供一个view(必须带有provide，不能省略)
    @ActivityScope//为这个方法的范围加上注解
    @Provides
    CodeLoginContract.View provideCodeLoginView() {
        return this.view;
    }

    // 写第二个方法提供一个model(和上面那个view是一样的道理)
    @ActivityScope
    @Provides
    CodeLoginContract.Model provideCodeLoginModel(CodeLoginModel model) {
        return model;
    }
}
