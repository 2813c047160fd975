/*
 * Supplies SuggestionListComponent with the list screen's view, a vertical linear layout manager,
 * an activity-scoped list of SuggestionListEntity.BeanList items, the adapter over that list and
 * the model binding. Every view-dependent provider reads the view given to the constructor.
 */
package com.us150804.youlife.suggestion.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionListContract;
import com.us150804.youlife.suggestion.mvp.model.SuggestionListModel;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionListEntity;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class SuggestionListModule {
    /**
     * Must be non-null, because the layout manager and adapter providers call its getActivity().
     */
    private SuggestionListContract.View view;

    /**
     * 构建ListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SuggestionListModule(SuggestionListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SuggestionListContract.View provideSuggestionListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // One item per row, stacked vertically, which is the LinearLayoutManager default.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    List<SuggestionListEntity.BeanList> provideSuggestionList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    SuggestionListAdapter provideSuggestionListAdapter(List<SuggestionListEntity.BeanList> suggestionList) {
        return new SuggestionListAdapter(suggestionList,view.getActivity());
    }

    @ActivityScope
    @Provides
    SuggestionListContract.Model provideSuggestionListModel(SuggestionListModel model) {
        return model;
    }
}
