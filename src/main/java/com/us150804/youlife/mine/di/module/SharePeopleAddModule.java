/*
 * Hands the SharePeopleAdd screen's view and model to Dagger under activity scope; the view is the
 * object given to the constructor, and the model is whatever SharePeopleAddModel Dagger injects.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.SharePeopleAddContract;
import com.us150804.youlife.mine.mvp.model.SharePeopleAddModel;

import dagger.Provides;

@dagger.Module
public class SharePeopleAddModule {
	private SharePeopleAddContract.View view;

	/**
	 * 构建SharePeopleAddModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 *
	 * @param view
	 */
	public SharePeopleAddModule(SharePeopleAddContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	SharePeopleAddContract.View provideSharePeopleAddView() {
		return view;
	}


	/**
	 * Binds the Model interface to the concrete SharePeopleAddModel class.
	 */
	@ActivityScope
	@Provides
	SharePeopleAddContract.Model provideSharePeopleAddModel(SharePeopleAddModel model) {
		return model;
	}
}
