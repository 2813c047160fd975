/*
 * Lets Dagger obtain the PostFeedback contract's Model. get() pulls a PostFeedbackModel from the
 * injected provider and passes it through the module's provide method. The static create() and
 * provideInstance() let callers build the factory or fetch one value without holding an instance,
 * and each path ends in a null check.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.PostFeedbackContract;
import com.us150804.youlife.mine.mvp.model.PostFeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostFeedbackModule_ProvidePostFeedbackModelFactory implements Factory<PostFeedbackContract.Model> {
	private final PostFeedbackModule module;

	private final Provider<PostFeedbackModel> modelProvider;

	public PostFeedbackModule_ProvidePostFeedbackModelFactory(
			PostFeedbackModule module, Provider<PostFeedbackModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}

	@Override
	public PostFeedbackContract.Model get() {
		return provideInstance(module, modelProvider);
	}

	public static PostFeedbackContract.Model provideInstance(
			PostFeedbackModule module, Provider<PostFeedbackModel> modelProvider) {
		// The provider is asked again on each call, so whether callers share one model depends on
		// that provider's own scoping.
		return proxyProvidePostFeedbackModel(module, modelProvider.get());
	}

	public static PostFeedbackModule_ProvidePostFeedbackModelFactory create(
			PostFeedbackModule module, Provider<PostFeedbackModel> modelProvider) {
		return new PostFeedbackModule_ProvidePostFeedbackModelFactory(module, modelProvider);
	}

	public static PostFeedbackContract.Model proxyProvidePostFeedbackModel(
			PostFeedbackModule instance, PostFeedbackModel model) {
		// checkNotNull throws with this message if the module returns null, because the binding is
		// not marked @Nullable.
		return Preconditions.checkNotNull(
				instance.providePostFeedbackModel(model),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
