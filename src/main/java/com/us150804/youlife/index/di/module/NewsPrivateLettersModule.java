/*
 * Wires the private letters screen for dependency injection. The view is handed in when the module
 * is built, and the model comes from the graph. Both are provided once per activity scope.
 */
package com.us150804.youlife.index.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.mvp.contract.NewsPrivateLettersContract;
import com.us150804.youlife.index.mvp.model.NewsPrivateLettersModel;

import dagger.Provides;

@dagger.Module
public class NewsPrivateLettersModule {
    /**
     * This is set once by the constructor and returned unchanged. Passing null here fails when the
     * view is first injected.
     */
    private NewsPrivateLettersContract.View view;

    /**
     * 构建NewsPrivateLettersModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public NewsPrivateLettersModule(NewsPrivateLettersContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewsPrivateLettersContract.View provideNewsPrivateLettersView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NewsPrivateLettersContract.Model provideNewsPrivateLettersModel(NewsPrivateLettersModel model) {
        return model;
    }
}
