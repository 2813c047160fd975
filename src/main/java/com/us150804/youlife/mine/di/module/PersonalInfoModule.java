/*
 * Binds the personal-info screen: the view passed in at construction is returned as
 * PersonalInfoContract.View, and an injected PersonalInfoModel is returned as
 * PersonalInfoContract.Model, each under ActivityScope.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.PersonalInfoContract;
import com.us150804.youlife.mine.mvp.model.PersonalInfoModel;

import dagger.Provides;

@dagger.Module
public class PersonalInfoModule {

    private PersonalInfoContract.View view;

    /**
     * 构建PersonalInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}方法的参数
     *
     * @param view
     */
    public PersonalInfoModule(PersonalInfoContract.View view) {
        // Accepted as is; null passes here and fails only when the view factory checks it.
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonalInfoContract.View providePersonalInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PersonalInfoContract.Model providePersonalInfoModel(PersonalInfoModel model) {
        return model;
    }
}
