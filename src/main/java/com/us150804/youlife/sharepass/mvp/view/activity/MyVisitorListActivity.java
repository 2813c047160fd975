/*
 * Shows the "共享通行" screen as two swipeable tabs, "我发出的" (sent) and "我收到的" (received), each page
 * backed by its own fragment. setupActivityComponent builds a Dagger component around this
 * activity and injects the presenter. initView supplies the layout resource, and initData sets the
 * title and then builds the tabs and pager in initTabLayoutViewPager. Tab titles and fragments are
 * matched by position, so the titles array and fragmentList must stay the same length and order.
 */
package com.us150804.youlife.sharepass.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.EnhanceTabLayout;
import com.us150804.youlife.pacarspacemanage.adapter.TabFragmentAdapter;
import com.us150804.youlife.sharepass.di.component.DaggerMyVisitorListComponent;
import com.us150804.youlife.sharepass.di.module.MyVisitorListModule;
import com.us150804.youlife.sharepass.mvp.contract.MyVisitorListContract;
import com.us150804.youlife.sharepass.mvp.presenter.MyVisitorListPresenter;
import com.us150804.youlife.sharepass.mvp.view.fragment.VisitorReceiveFragment;
import com.us150804.youlife.sharepass.mvp.view.fragment.VisitorSendFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享通行列表
 */
@Route(path = "/sharepass/myvisitorlist")
public class MyVisitorListActivity extends USBaseActivity<MyVisitorListPresenter>
        implements MyVisitorListContract.View {

    /**
     * Tabs are added to this view in initTabLayoutViewPager, so the binding must already be in
     * place when initData runs.
     */
    @BindView(R.id.tablayout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Kept as fields as well as in fragmentList; index 0 of that list is this fragment and pairs
     * with the first title.
     */
    private VisitorSendFragment meSendFragment;
    private VisitorReceiveFragment meReceivedFragment;
    /**
     * Built once per initTabLayoutViewPager call and handed to the adapter, which reads pages from
     * it by index.
     */
    private List<Fragment> fragmentList;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns a layout resource id rather than inflating a view itself.
        return R.layout.sharepass_activity_my_visitor_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity, so the component can supply it as the contract's View
        // when inject sets the presenter.
        DaggerMyVisitorListComponent.builder()
                .appComponent(appComponent)
                .myVisitorListModule(new MyVisitorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("共享通行");
        initTabLayoutViewPager();
    }

    private void initTabLayoutViewPager(){
        // The same array feeds both the tab labels and the adapter, so element 0 names the sent
        // page and element 1 names the received page.
        String[] titles = { "我发出的", "我收到的" };
        for(int i = 0; i < titles.length; i++){
            tabLayout.addTab(titles[i]);
        }

        fragmentList = new ArrayList<>();
        meSendFragment = new VisitorSendFragment();
        meReceivedFragment = new VisitorReceiveFragment();
        fragmentList.add(meSendFragment);
        fragmentList.add(meReceivedFragment);

        // The adapter pairs fragmentList.get(i) with titles[i]; two fragments and two titles give
        // two pages.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList,titles);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter, so the tabs are linked to a pager that already has its pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
