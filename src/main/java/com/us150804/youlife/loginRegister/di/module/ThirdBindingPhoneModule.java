/*
 * Keeps the view from its constructor and offers it, together with an injected
 * ThirdBindingPhoneModel, to the Dagger graph as the ThirdBindingPhone contract's View and Model,
 * each marked with the activity scope.
 */
package com.us150804.youlife.loginRegister.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.loginRegister.mvp.contract.ThirdBindingPhoneContract;
import com.us150804.youlife.loginRegister.mvp.model.ThirdBindingPhoneModel;

import dagger.Provides;

/**
 * 第三方-手机号整合dagger2 module类
 */
@dagger.Module//该类的角色--module将会作为创建对象的点位
public class ThirdBindingPhoneModule {

    /**
     * Set only in the constructor; provideThirdBiddingPhoneView hands back this same reference on
     * every call.
     */
    private ThirdBindingPhoneContract.View view;

    public ThirdBindingPhoneModule(ThirdBindingPhoneContract.View view) {
        this.view = view;
    }

    // 写方法为activity提供一个view(必须带有provide，不能省略)
    @ActivityScope//为这个方法的范围加上注解
    @Provides
    ThirdBindingPhoneContract.View provideThirdBiddingPhoneView() {
        return this.view;
    }

    // 写第二个方法提供一个model(和上面那个view是一样的道理)
    @ActivityScope
    @Provides
    ThirdBindingPhoneContract.Model provideThirdBiddingPhoneModel(ThirdBindingPhoneModel model) {
        return model;
    }
}
