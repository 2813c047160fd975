/*
 * Hands the PostFeedback screen's view and model to Dagger under activity scope; the view is the
 * object passed in, and the model is whatever PostFeedbackModel Dagger builds.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.PostFeedbackContract;
import com.us150804.youlife.mine.mvp.model.PostFeedbackModel;

import dagger.Provides;

@dagger.Module
public class PostFeedbackModule {
	/**
	 * Returned as is by the view provider, so a null here fails its factory's non-null check.
	 */
	private PostFeedbackContract.View view;

	/**
	 * 构建PostFeedbackModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 *
	 * @param view
	 */
	public PostFeedbackModule(PostFeedbackContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	PostFeedbackContract.View providePostFeedbackView() {
		return view;
	}


	@ActivityScope
	@Provides
	PostFeedbackContract.Model providePostFeedbackModel(PostFeedbackModel model) {
		return model;
	}
}
