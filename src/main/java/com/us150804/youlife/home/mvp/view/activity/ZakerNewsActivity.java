/*
 * Shows hot news as one tab per channel the user follows, with each tab a ZakerNewsListFragment
 * for its channel. On start it registers with the EventBus and asks the presenter for the user's
 * channels. getUserChannelListSuccess keeps the all, user and locked channel strings, splits the
 * user channels into tab titles and builds the pager and tab strip. A userChannelChanged event
 * requests the list again, which rebuilds the tabs. The add button opens the channel manager with
 * the current strings, but only after lockchannels has been set.
 */
package com.us150804.youlife.home.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.home.di.component.DaggerZakerNewsComponent;
import com.us150804.youlife.home.di.module.ZakerNewsModule;
import com.us150804.youlife.home.mvp.contract.ZakerNewsContract;
import com.us150804.youlife.home.mvp.model.entity.UserNewsChannelResponse;
import com.us150804.youlife.home.mvp.presenter.ZakerNewsPresenter;
import com.us150804.youlife.home.mvp.view.adapter.TabFragmentStateAdapter;
import com.us150804.youlife.home.mvp.view.fragment.ZakerNewsListFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 热门热点资讯
 */

@Route(path = "/home/zakerNews")
public class ZakerNewsActivity extends USBaseActivity<ZakerNewsPresenter> implements ZakerNewsContract.View, View.OnClickListener {


    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivZakerNewsAdd)
    ImageView ivZakerNewsAdd;

    /**
     * Replaced by a new list on every rebuild of the tabs.
     */
    private List<Fragment> fragmentList;
    /**
     * Tab titles, in the order they appear in the user's comma-separated channel string.
     */
    private String[] pagerTitle;
    private static final int ZAKERNEWSREQUESTCODE = 100;
    /**
     * Raw comma-separated strings from the last response; they are forwarded unchanged to the
     * channel manager.
     */
    private String allChannels;
    private String userChannels;
    /**
     * Stays null until the first successful response, and onClick uses it as its readiness check.
     */
    private String[] lockchannels;

    /**
     * Index of the tab to open, read from stored preferences each time the tabs are built.
     */
    private int pageFragment;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_zaker_news;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerZakerNewsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .zakerNewsModule(new ZakerNewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("热门新闻");
        // Lets userChannelChanged receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mPresenter.getUserChannelList();
        initListener();
    }

    private void initTabLayoutViewPager() {
        // Uses the stored key pageFragment, with 0 (the first tab) when nothing is stored.
        pageFragment = USSPUtil.getInt("pageFragment", 0);
        fragmentList = new ArrayList<>();
        // For example, "a,b" gives two tabs, and "," splits to an empty array, so the method
        // returns here with no adapter set; an empty string splits to one empty title and gives
        // one tab.
        if (pagerTitle.length <= 0) {
            return;
        }
        for (String channel : pagerTitle) {
            fragmentList.add(ZakerNewsListFragment.newInstance(channel));
        }
        // Pairs each fragment with the title at the same index.
        TabFragmentStateAdapter fragmentStateAdapter = new TabFragmentStateAdapter(getSupportFragmentManager(), fragmentList, pagerTitle);
        viewPager.setAdapter(fragmentStateAdapter);
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        // ViewPager clamps an index that is past the last tab, so a stored index larger than the
        // current tab count opens the last tab.
        viewPager.setCurrentItem(pageFragment);
        // Called after the adapter is set, so the tab strip can take its titles from the pager.
        tabLayout.setViewPager(viewPager);
    }

    private void initListener() {
        ivZakerNewsAdd.setOnClickListener(this);
    }

    // 点击添加按钮打开频道管理页
    @Override
    public void onClick(View v) {
        // Before the first successful load, lockchannels is null and the click does nothing.
        if (v.getId() == R.id.ivZakerNewsAdd && lockchannels != null) {
            // Sends the number of locked channels, not their names, together with the raw user and
            // all-channel strings.
            ARouter.getInstance().build("/home/zakerUserChannel")
                    .withInt("localChannels", lockchannels.length)
                    .withString("userChannels", userChannels)
                    .withString("allChannels", allChannels)
                    .navigation();
        }
    }

    @Override
    public void getUserChannelListSuccess(UserNewsChannelResponse response) {
        // Each response rebuilds all fragments and a new adapter.
        allChannels = response.getAllchannels();
        userChannels = response.getChannels();
        pagerTitle = userChannels.split(",");
        // An empty string is mapped to a zero-length array, because splitting "" would give one
        // empty entry; so "" counts as 0 locked channels and "x,y" as 2.
        lockchannels = response.getLockchannels().isEmpty() ? new String[0] : response.getLockchannels().split(",");
        initTabLayoutViewPager();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "userChannelChanged")
    public void userChannelChanged(String channel) {
        if (mPresenter != null) {
            mPresenter.getUserChannelList();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initData, so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
