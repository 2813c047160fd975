/*
 * Lets Dagger obtain the PostFeedback contract's View by reading it from the module held here. It
 * needs no other input, and the static helpers reach the same null-checked call.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.PostFeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostFeedbackModule_ProvidePostFeedbackViewFactory implements Factory<PostFeedbackContract.View> {
	private final PostFeedbackModule module;

	public PostFeedbackModule_ProvidePostFeedbackViewFactory(
			PostFeedbackModule module) {
		this.module = module;
	}

	@Override
	public PostFeedbackContract.View get() {
		return provideInstance(module);
	}

	public static PostFeedbackContract.View provideInstance(PostFeedbackModule module) {
		return proxyProvidePostFeedbackView(module);
	}

	public static PostFeedbackModule_ProvidePostFeedbackViewFactory create(
			PostFeedbackModule module) {
		return new PostFeedbackModule_ProvidePostFeedbackViewFactory(module);
	}

	public static PostFeedbackContract.View proxyProvidePostFeedbackView(
			PostFeedbackModule instance) {
		// Throws if the module was built with a null view, instead of letting null reach the
		// presenter.
		return Preconditions.checkNotNull(
				instance.providePostFeedbackView(),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
