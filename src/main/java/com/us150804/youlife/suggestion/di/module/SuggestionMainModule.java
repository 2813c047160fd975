/*
 * Supplies SuggestionMainComponent with the main suggestion screen's view, two empty
 * activity-scoped lists, an upload-picture adapter over one of them, the application's
 * AppComponent and the model binding. The adapter and the AppComponent both come from the view's
 * activity, so the view given to the constructor must be non-null.
 */
package com.us150804.youlife.suggestion.di.module;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionMainContract;
import com.us150804.youlife.suggestion.mvp.model.SuggestionMainModel;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionMainUploadPicAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Module
public class SuggestionMainModule {

    private SuggestionMainContract.View view;

    /**
     * 构建MainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SuggestionMainModule(SuggestionMainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SuggestionMainContract.View provideSuggestionMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ArrayList<String> provideSuggestionImgList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    List<HashMap<String, Object>> provideSuggestionDataPicList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    SuggestionMainUploadPicAdapter provideUploadPicAdapter(List<HashMap<String, Object>> dataPicList) {
        return new SuggestionMainUploadPicAdapter(view.getActivity(),
                        dataPicList, "");
    }

    @ActivityScope
    @Provides
    AppComponent provideAppComponent() {
        // Looks up the AppComponent reachable from the activity's context.
        return ArmsUtils.obtainAppComponentFromContext(view.getActivity());
    }

    @ActivityScope
    @Provides
    SuggestionMainContract.Model provideSuggestionMainModel(SuggestionMainModel model) {
        return model;
    }
}
