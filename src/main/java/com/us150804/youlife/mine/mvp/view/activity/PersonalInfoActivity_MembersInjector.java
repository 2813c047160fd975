/*
 * Puts a PersonalInfoPresenter into PersonalInfoActivity. The provider given to the constructor or
 * to create is kept. Each injectMembers call takes one presenter from it and stores it in the
 * activity's mPresenter through BaseActivity_MembersInjector.injectMPresenter. Whether that
 * presenter is new or shared is up to the provider.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.PersonalInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoActivity_MembersInjector implements MembersInjector<PersonalInfoActivity> {
    private final Provider<PersonalInfoPresenter> mPresenterProvider;

    public PersonalInfoActivity_MembersInjector(Provider<PersonalInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PersonalInfoActivity> create(Provider<PersonalInfoPresenter> mPresenterProvider) {
        return new PersonalInfoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PersonalInfoActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
