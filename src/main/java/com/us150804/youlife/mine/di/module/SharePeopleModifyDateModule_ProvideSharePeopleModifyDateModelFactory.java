/*
 * Lets Dagger obtain SharePeopleModifyDateContract.Model. get() reads a SharePeopleModifyDateModel
 * from the injected provider and hands it to the module's provide method, which returns it
 * unchanged. The static create() wraps a module and a provider in a new factory, and
 * provideInstance() does the same lookup without one.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.SharePeopleModifyDateContract;
import com.us150804.youlife.mine.mvp.model.SharePeopleModifyDateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharePeopleModifyDateModule_ProvideSharePeopleModifyDateModelFactory implements Factory<SharePeopleModifyDateContract.Model> {
	private final SharePeopleModifyDateModule module;

	/**
	 * Supplies the concrete model; the provider's scoping, not this factory, decides whether
	 * repeated get() calls share one instance.
	 */
	private final Provider<SharePeopleModifyDateModel> modelProvider;

	public SharePeopleModifyDateModule_ProvideSharePeopleModifyDateModelFactory(
			SharePeopleModifyDateModule module, Provider<SharePeopleModifyDateModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}

	@Override
	public SharePeopleModifyDateContract.Model get() {
		return provideInstance(module, modelProvider);
	}

	public static SharePeopleModifyDateContract.Model provideInstance(
			SharePeopleModifyDateModule module, Provider<SharePeopleModifyDateModel> modelProvider) {
		return proxyProvideSharePeopleModifyDateModel(module, modelProvider.get());
	}

	public static SharePeopleModifyDateModule_ProvideSharePeopleModifyDateModelFactory create(
			SharePeopleModifyDateModule module, Provider<SharePeopleModifyDateModel> modelProvider) {
		return new SharePeopleModifyDateModule_ProvideSharePeopleModifyDateModelFactory(module, modelProvider);
	}

	public static SharePeopleModifyDateContract.Model proxyProvideSharePeopleModifyDateModel(
			SharePeopleModifyDateModule instance, SharePeopleModifyDateModel model) {
		// checkNotNull throws with this message when the module returns null, since the method is
		// not marked @Nullable.
		return Preconditions.checkNotNull(
				instance.provideSharePeopleModifyDateModel(model),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
