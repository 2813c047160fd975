/*
 * Lets Dagger obtain SharePeopleAddContract.Model. get() asks the stored provider for a
 * SharePeopleAddModel and passes it through the module's provide method, which returns it
 * unchanged. create() builds the factory, and provideInstance() does one lookup without an
 * instance; each path ends in proxyProvideSharePeopleAddModel.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.SharePeopleAddContract;
import com.us150804.youlife.mine.mvp.model.SharePeopleAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharePeopleAddModule_ProvideSharePeopleAddModelFactory implements Factory<SharePeopleAddContract.Model> {
	private final SharePeopleAddModule module;

	private final Provider<SharePeopleAddModel> modelProvider;

	public SharePeopleAddModule_ProvideSharePeopleAddModelFactory(
			SharePeopleAddModule module, Provider<SharePeopleAddModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}

	@Override
	public SharePeopleAddContract.Model get() {
		return provideInstance(module, modelProvider);
	}

	public static SharePeopleAddContract.Model provideInstance(
			SharePeopleAddModule module, Provider<SharePeopleAddModel> modelProvider) {
		// The provider is queried on every call, so this factory keeps no instance of its own.
		return proxyProvideSharePeopleAddModel(module, modelProvider.get());
	}

	public static SharePeopleAddModule_ProvideSharePeopleAddModelFactory create(
			SharePeopleAddModule module, Provider<SharePeopleAddModel> modelProvider) {
		return new SharePeopleAddModule_ProvideSharePeopleAddModelFactory(module, modelProvider);
	}

	public static SharePeopleAddContract.Model proxyProvideSharePeopleAddModel(
			SharePeopleAddModule instance, SharePeopleAddModel model) {
		// If the module returns null, checkNotNull throws with the message below.
		return Preconditions.checkNotNull(
				instance.provideSharePeopleAddModel(model),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
