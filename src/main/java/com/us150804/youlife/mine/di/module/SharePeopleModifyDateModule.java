/*
 * Hands the SharePeopleModifyDate screen's view and model to Dagger under activity scope; the view
 * is the constructor argument, and the model is whatever SharePeopleModifyDateModel Dagger
 * injects.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.SharePeopleModifyDateContract;
import com.us150804.youlife.mine.mvp.model.SharePeopleModifyDateModel;

import dagger.Provides;

@dagger.Module
public class SharePeopleModifyDateModule {
	private SharePeopleModifyDateContract.View view;

	/**
	 * 构建SharePeopleModifyDateModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 *
	 * @param view
	 */
	public SharePeopleModifyDateModule(SharePeopleModifyDateContract.View view) {
		this.view = view;
	}

	/**
	 * Activity scope keeps one view binding per component, and it is returned as is.
	 */
	@ActivityScope
	@Provides
	SharePeopleModifyDateContract.View provideSharePeopleModifyDateView() {
		return view;
	}


	@ActivityScope
	@Provides
	SharePeopleModifyDateContract.Model provideSharePeopleModifyDateModel(SharePeopleModifyDateModel model) {
		return model;
	}
}
