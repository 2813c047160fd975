/*
 * Dagger module for the help-and-feedback list screen. It keeps the view and derives a
 * LinearLayoutManager from the view's activity. It also supplies an empty entity list, an adapter
 * and the injected model, all activity-scoped, so the component can provide one of each per scoped
 * component. The view must be set before the layout manager binding is resolved.
 */
package com.us150804.youlife.mine.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackContract;
import com.us150804.youlife.mine.mvp.model.HelpAndFeedbackModel;
import com.us150804.youlife.mine.mvp.model.entity.HelpAndFeedbackListEntity;
import com.us150804.youlife.mine.mvp.view.adapter.HelpAndFeedbackAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class HelpAndFeedbackModule {

    private HelpAndFeedbackContract.View view;

    /**
     * 构建HelpAndFeedbackModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}方法的参数
     *
     * @param view
     */
    public HelpAndFeedbackModule(HelpAndFeedbackContract.View view) {
        // Must be non-null: provideLayoutManager dereferences it immediately.
        this.view = view;
    }

    @ActivityScope
    @Provides
    HelpAndFeedbackContract.View provideHelpAndFeedbackView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LinearLayoutManager provideLayoutManager() {
        // Built against the view's activity, so the view must already be attached to one when this
        // binding is first resolved.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    List<HelpAndFeedbackListEntity> provideHelpAndFeedbackList() {
        // Starts empty; entries are expected to be added by whoever receives this list.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    HelpAndFeedbackAdapter provideHelpAndFeedbackAdapter(List<HelpAndFeedbackListEntity> list) {
        // Receives the provided list as its parameter and builds a new adapter with the
        // no-argument constructor.
        return new HelpAndFeedbackAdapter();
    }

    @ActivityScope
    @Provides
    HelpAndFeedbackContract.Model provideHelpAndFeedbackModel(HelpAndFeedbackModel model) {
        return model;
    }
}
