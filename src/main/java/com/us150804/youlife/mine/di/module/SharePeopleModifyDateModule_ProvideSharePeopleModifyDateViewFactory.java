/*
 * Lets Dagger obtain SharePeopleModifyDateContract.View from the module held here. get(),
 * provideInstance() and proxyProvideSharePeopleModifyDateView form one chain that ends in a null
 * check on the module's stored view.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.SharePeopleModifyDateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharePeopleModifyDateModule_ProvideSharePeopleModifyDateViewFactory implements Factory<SharePeopleModifyDateContract.View> {
	private final SharePeopleModifyDateModule module;

	public SharePeopleModifyDateModule_ProvideSharePeopleModifyDateViewFactory(
			SharePeopleModifyDateModule module) {
		this.module = module;
	}

	@Override
	public SharePeopleModifyDateContract.View get() {
		return provideInstance(module);
	}

	public static SharePeopleModifyDateContract.View provideInstance(SharePeopleModifyDateModule module) {
		return proxyProvideSharePeopleModifyDateView(module);
	}

	/**
	 * Static entry point that pairs this factory with one module, so each later get() returns that
	 * module's view.
	 */
	public static SharePeopleModifyDateModule_ProvideSharePeopleModifyDateViewFactory create(
			SharePeopleModifyDateModule module) {
		return new SharePeopleModifyDateModule_ProvideSharePeopleModifyDateViewFactory(module);
	}

	public static SharePeopleModifyDateContract.View proxyProvideSharePeopleModifyDateView(
			SharePeopleModifyDateModule instance) {
		// Throws if the module was built with a null view.
		return Preconditions.checkNotNull(
				instance.provideSharePeopleModifyDateView(),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
