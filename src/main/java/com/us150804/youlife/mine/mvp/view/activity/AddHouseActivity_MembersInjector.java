/*
 * Supplies an AddHouseActivity with its presenter. The provider given to the constructor or to
 * create is kept; each injectMembers call fetches a presenter from it and passes it to the shared
 * base-activity injector, which sets mPresenter.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.AddHousePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddHouseActivity_MembersInjector implements MembersInjector<AddHouseActivity> {

    private final Provider<AddHousePresenter> mPresenterProvider;

    public AddHouseActivity_MembersInjector(Provider<AddHousePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AddHouseActivity> create(Provider<AddHousePresenter> mPresenterProvider) {
        return new AddHouseActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AddHouseActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
