/*
 * Supplies the AboutUs screen's View and Model to Dagger at activity scope, the View being the
 * instance given to the constructor.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.AboutUsContract;
import com.us150804.youlife.mine.mvp.model.AboutUsModel;

import dagger.Provides;

@dagger.Module
public class AboutUsModule {

    private AboutUsContract.View view;

    /**
     * 构建AboutUsModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}方法的参数
     *
     * @param view
     */
    public AboutUsModule(AboutUsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AboutUsContract.View provideAboutUsView() {
        // Returns the stored reference unchanged; a null view passed in would be rejected at
        // injection time.
        return this.view;
    }

    @ActivityScope
    @Provides
    AboutUsContract.Model provideAboutUsModel(AboutUsModel model) {
        return model;
    }
}
