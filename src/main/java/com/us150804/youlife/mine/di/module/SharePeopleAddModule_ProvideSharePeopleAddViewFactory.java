/*
 * Lets Dagger obtain SharePeopleAddContract.View from the module held here. get(),
 * provideInstance() and the proxy method all come down to one null-checked call of
 * provideSharePeopleAddView.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.SharePeopleAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharePeopleAddModule_ProvideSharePeopleAddViewFactory implements Factory<SharePeopleAddContract.View> {
	/**
	 * This is the only input, because the view lives in the module and no provider is needed.
	 */
	private final SharePeopleAddModule module;

	public SharePeopleAddModule_ProvideSharePeopleAddViewFactory(
			SharePeopleAddModule module) {
		this.module = module;
	}

	@Override
	public SharePeopleAddContract.View get() {
		return provideInstance(module);
	}

	public static SharePeopleAddContract.View provideInstance(SharePeopleAddModule module) {
		return proxyProvideSharePeopleAddView(module);
	}

	public static SharePeopleAddModule_ProvideSharePeopleAddViewFactory create(
			SharePeopleAddModule module) {
		return new SharePeopleAddModule_ProvideSharePeopleAddViewFactory(module);
	}

	public static SharePeopleAddContract.View proxyProvideSharePeopleAddView(
			SharePeopleAddModule instance) {
		// Throws if the module was constructed with null, so the presenter never receives a null
		// view.
		return Preconditions.checkNotNull(
				instance.provideSharePeopleAddView(),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
