/*
 * Dagger members injector for USBaseActivity: for each activity instance, it takes a presenter
 * from the provider and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.us150804.youlife.app.base;

import com.jess.arms.mvp.IPresenter;
import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class USBaseActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<USBaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public USBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<USBaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new USBaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(USBaseActivity<P> instance) {
    // get() is called once per injection, so the provider's scope decides whether activities share
    // a presenter.
    BaseActivity_MembersInjector.<P>injectMPresenter(instance, mPresenterProvider.get());
  }
}
