/*
 * Gives a LaboratoryActivity its presenter. The provider passed to create supplies a
 * LaboratoryPresenter, and injectMembers passes it to the base activity's presenter injector.
 */
package com.us150804.youlife.laboratory.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.laboratory.mvp.presenter.LaboratoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaboratoryActivity_MembersInjector implements MembersInjector<LaboratoryActivity> {
    private final Provider<LaboratoryPresenter> mPresenterProvider;

    public LaboratoryActivity_MembersInjector(Provider<LaboratoryPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LaboratoryActivity> create(Provider<LaboratoryPresenter> mPresenterProvider) {
        return new LaboratoryActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LaboratoryActivity instance) {
        // A presenter is taken from the provider on each call, so each injected activity gets
        // whatever instance the provider returns.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
