/*
 * Supplies SuggestionDetailComponent with the detail screen's view, a four-column grid layout, a
 * shared list of picture strings with its adapter, and the model binding. The view passed to the
 * constructor feeds every view-dependent provider, so it must be non-null.
 */
package com.us150804.youlife.suggestion.di.module;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionDetailContract;
import com.us150804.youlife.suggestion.mvp.model.SuggestionDetailModel;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionDetailPicAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class SuggestionDetailModule {
    /**
     * Held for the component's lifetime; the layout manager and adapter providers both read its
     * activity.
     */
    private SuggestionDetailContract.View view;

    /**
     * 构建DetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SuggestionDetailModule(SuggestionDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SuggestionDetailContract.View provideSuggestionDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // Four columns per row, so nine pictures fill rows of 4, 4 and 1.
        return new GridLayoutManager(view.getActivity(), 4);
    }

    @ActivityScope
    @Provides
    List<String> provideSuggestionDetailPicList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    SuggestionDetailPicAdapter provideSuggestionDetailPicAdapter(List<String> suggestionDetailPicList) {
        return new SuggestionDetailPicAdapter(suggestionDetailPicList, view.getActivity());
    }

    @ActivityScope
    @Provides
    SuggestionDetailContract.Model provideSuggestionDetailModel(SuggestionDetailModel model) {
        return model;
    }

}
