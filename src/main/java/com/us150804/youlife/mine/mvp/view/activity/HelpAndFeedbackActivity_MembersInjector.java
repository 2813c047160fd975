/*
 * Injects the presenter, layout manager and adapter into HelpAndFeedbackActivity from three
 * providers. The component builds it through create and calls injectMembers once per activity.
 * injectMembers pulls one value from each provider and writes it straight into the activity's
 * package-visible fields.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.HelpAndFeedbackPresenter;
import com.us150804.youlife.mine.mvp.view.adapter.HelpAndFeedbackAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each injection asks them afresh; whether that yields a
 * shared or a new object depends on the provider.
 */
public final class HelpAndFeedbackActivity_MembersInjector implements MembersInjector<HelpAndFeedbackActivity> {
  private final Provider<HelpAndFeedbackPresenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<HelpAndFeedbackAdapter> helpAndFeedbackAdapterProvider;

  public HelpAndFeedbackActivity_MembersInjector(
      Provider<HelpAndFeedbackPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<HelpAndFeedbackAdapter> helpAndFeedbackAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.helpAndFeedbackAdapterProvider = helpAndFeedbackAdapterProvider;
  }

  public static MembersInjector<HelpAndFeedbackActivity> create(
      Provider<HelpAndFeedbackPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<HelpAndFeedbackAdapter> helpAndFeedbackAdapterProvider) {
    return new HelpAndFeedbackActivity_MembersInjector(
        mPresenterProvider, layoutManagerProvider, helpAndFeedbackAdapterProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedbackActivity instance) {
    // The presenter goes through the base activity's injector because mPresenter is declared
    // there, not in this activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectHelpAndFeedbackAdapter(instance, helpAndFeedbackAdapterProvider.get());
  }

  /**
   * Static so the field can be set on any instance without building an injector.
   */
  public static void injectLayoutManager(
      HelpAndFeedbackActivity instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectHelpAndFeedbackAdapter(
      HelpAndFeedbackActivity instance, HelpAndFeedbackAdapter helpAndFeedbackAdapter) {
    instance.helpAndFeedbackAdapter = helpAndFeedbackAdapter;
  }
}
