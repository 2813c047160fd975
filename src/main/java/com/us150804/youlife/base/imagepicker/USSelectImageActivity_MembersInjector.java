/*
 * Dagger members injector for USSelectImageActivity: create builds it from a presenter Provider,
 * and injectMembers sets the activity's presenter through the base activity's injector.
 */
package com.us150804.youlife.base.imagepicker;

import com.jess.arms.mvp.IPresenter;
import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class USSelectImageActivity_MembersInjector<P extends IPresenter> implements MembersInjector<USSelectImageActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public USSelectImageActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<USSelectImageActivity<P>> create(Provider<P> mPresenterProvider) {
        return new USSelectImageActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(USSelectImageActivity<P> instance) {
        // Each call asks the Provider for a presenter, which may be a new instance depending on
        // its scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
