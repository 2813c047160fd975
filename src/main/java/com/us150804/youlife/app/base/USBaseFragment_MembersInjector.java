/*
 * Dagger members injector for USBaseFragment that holds a presenter Provider. Each injectMembers
 * call takes one presenter from it and assigns it through the framework's BaseFragment injector.
 */
package com.us150804.youlife.app.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class USBaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<USBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public USBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<USBaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new USBaseFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(USBaseFragment<P> instance) {
    // get() is called on every injection; whether this yields a new presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
