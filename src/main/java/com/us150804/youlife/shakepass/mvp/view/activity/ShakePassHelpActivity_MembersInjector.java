/*
 * Supplies ShakePassHelpActivity with its presenter. The constructor and create keep a Provider,
 * and injectMembers takes one presenter from it and passes it, with the activity, to the
 * base-activity setter that assigns the presenter field.
 */
package com.us150804.youlife.shakepass.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.shakepass.mvp.presenter.ShakePassHelpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakePassHelpActivity_MembersInjector implements MembersInjector<ShakePassHelpActivity> {
    private final Provider<ShakePassHelpPresenter> mPresenterProvider;

    public ShakePassHelpActivity_MembersInjector(Provider<ShakePassHelpPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShakePassHelpActivity> create(Provider<ShakePassHelpPresenter> mPresenterProvider) {
        return new ShakePassHelpActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShakePassHelpActivity instance) {
        // A fresh get happens per injection, so whether activities share one presenter depends on
        // the provider's binding scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
