/*
 * Supplies MyIntegralActivity with its presenter. create wraps a Provider. injectMembers takes a
 * value from that Provider and passes it to the base activity's injectMPresenter, which fills the
 * presenter field that the activity reads.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.MyIntegralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIntegralActivity_MembersInjector implements MembersInjector<MyIntegralActivity> {
    private final Provider<MyIntegralPresenter> mPresenterProvider;

    public MyIntegralActivity_MembersInjector(Provider<MyIntegralPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyIntegralActivity> create(Provider<MyIntegralPresenter> mPresenterProvider) {
        return new MyIntegralActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyIntegralActivity instance) {
        // get is called once for each injection, so each injected activity receives whatever the
        // Provider returns at that moment.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
