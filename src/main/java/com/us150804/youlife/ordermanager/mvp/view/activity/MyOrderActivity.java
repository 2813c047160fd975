/*
 * Shows a fixed list of order kinds; tapping one navigates through ARouter to the route at the
 * same index. setupActivityComponent runs Dagger injection. initView supplies the layout. initData
 * builds the title bar, disables pull-to-refresh, fills a one-text-row adapter from orderNames and
 * shows the content. The list comes only from the two arrays, so adding a kind means adding one
 * entry to each.
 */
package com.us150804.youlife.ordermanager.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.ordermanager.di.component.DaggerMyOrderComponent;
import com.us150804.youlife.ordermanager.di.module.MyOrderModule;
import com.us150804.youlife.ordermanager.mvp.contract.MyOrderContract;
import com.us150804.youlife.ordermanager.mvp.presenter.MyOrderPresenter;
import com.us150804.youlife.views.FgmtNavTitle;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的订单：各类订单的入口（Me 页"我的订单"）。Each row opens that kind of order list by its
 * route; the water-taking orders are the only kind so far. There is no layout of its own, so the
 * order list's layout is reused with refresh turned off.
 */
@Route(path = "/ordermanager/myorder")
public class MyOrderActivity extends USBaseActivity<MyOrderPresenter> implements MyOrderContract.View {

    /**
     * Both views come from the reused layout and are set by the generated view binding, so that
     * layout must keep these ids and types.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Row titles and their routes, index for index.
     */
    private final String[] orderNames = {"取水订单"};
    /**
     * This must be at least as long as orderNames. The tapped position indexes it directly, so a
     * missing route throws ArrayIndexOutOfBoundsException.
     */
    private final String[] orderPaths = {"/ordermanager/takewaterorder"};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity to MyOrderModule as the contract view, then injects the presenter
        // through the built component.
        DaggerMyOrderComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myOrderModule(new MyOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.ordermanager_activity_take_water_order;//如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        // The reused layout wraps the list in a SwipeRefreshLayout. Disabling it removes the pull
        // gesture, since this fixed list has nothing to reload.
        swipeLayout.setEnabled(false);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        // The titles are copied into a new ArrayList. The adapter then holds a resizable list of
        // its own rather than the fixed-size view that Arrays.asList gives over orderNames.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(orderNames))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header views are added, so position equals the index into orderNames and
                // orderPaths. Example: tapping row 0 builds /ordermanager/takewaterorder.
                ARouter.getInstance().build(orderPaths[position]).navigation();
            }
        });
        recyclerView.setAdapter(adapter);
        showContentLayout();
    }

    private void initTitle() {
        // The title bar is a fragment found under R.id.title. If the layout lacks it, the cast
        // yields null and setTitle throws a NullPointerException.
        FgmtNavTitle fgmtNavTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("我的订单");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View mview) {
                // Only the left button has an action, which closes this screen. The right button
                // and right text handlers are empty.
                finish();
            }

            @Override
            public void onRightBtnEvent(View mview) {

            }

            @Override
            public void onRightTxVEvent(View mview) {

            }
        });
    }
}
