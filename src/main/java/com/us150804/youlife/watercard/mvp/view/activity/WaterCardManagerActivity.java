/*
 * Shows the user's water cards in a refreshable list and routes each card's buttons: recharge by
 * card number, share with the whole card, or a dialog of the devices the card applies to. The
 * title bar gets two extra right buttons, one leading to the card picker route and one to the
 * recharge-record route. initData sets up the title and list, then requests cards through the
 * presenter. The contract callbacks setCards, endRefresh and showEmptyLayout fill the list, stop
 * the spinner and show a card-specific empty state with its own apply button. A network reconnect
 * triggers a reload.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.ShowCustomDialog;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.watercard.di.component.DaggerWaterCardManagerComponent;
import com.us150804.youlife.watercard.di.module.WaterCardManagerModule;
import com.us150804.youlife.watercard.mvp.contract.WaterCardManagerContract;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;
import com.us150804.youlife.watercard.mvp.presenter.WaterCardManagerPresenter;
import com.us150804.youlife.watercard.mvp.view.adapter.ViewDeviceListAdapter;
import com.us150804.youlife.watercard.mvp.view.adapter.WaterCardManagerListAdapter;

import java.util.List;

@SuppressWarnings("ALL")
@Route(path = "/watercard/watercardmanager")
public class WaterCardManagerActivity extends USBaseActivity<WaterCardManagerPresenter> implements WaterCardManagerContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Null until initRefreshAndRecycle runs, so setCards depends on initData having run first.
     */
    private WaterCardManagerListAdapter waterCardManagerListAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must set mPresenter before initData's onRefresh; onRefresh skips the request if it is
        // still null.
        DaggerWaterCardManagerComponent.builder()
                .appComponent(appComponent)
                .waterCardManagerModule(new WaterCardManagerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.watercard_activity_water_card_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list and swipe listener must exist before onRefresh, because the results land in the
        // adapter and endRefresh uses swipeLayout.
        initTitle();
        initRefreshAndRecycle();
        onRefresh();
    }

    private void initTitle() {
        FgmtNavTitle title = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        title.setTitle("水卡管理");
        // Each right button gets an empty label and an icon, and both are made visible.
        title.setRightBtnContent("", R.mipmap.watercard_icon_newcard);
        title.setRightBtnDisplay(View.VISIBLE);
        title.setRightBtn2Content("", R.mipmap.watercard_icon_order);
        title.setRightBtn2Display(View.VISIBLE);
        // Uses the two-right-button listener variant so that the second button's tap is delivered
        // through onRightBtn2Event.
        title.setOnClike2Event(new FgmtNavTitle.OnNavClike2Event() {
            @Override
            public void onRightTxVEvent(View v) {

            }

            @Override
            public void onLeftBtnEvent(View v) {
                killMyself();
            }

            @Override
            public void onRightBtnEvent(View v) {
                // Same route as the empty state's apply button, so both lead to the card picker.
                ARouter.getInstance().build("/watercard/selectwatercar").navigation();

            }

            @Override
            public void onRightBtn2Event(View v) {
                ARouter.getInstance().build("/watercard/rechargerecord").navigation();

            }
        });
    }

    private void initRefreshAndRecycle() {
        swipeLayout.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        waterCardManagerListAdapter = new WaterCardManagerListAdapter();
        recyclerView.setAdapter(waterCardManagerListAdapter);
        waterCardManagerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The card is looked up once and shared by all three branches: recharge passes
                // only its storeCardNbr string, while share passes the whole card as a
                // Serializable.
                WaterCard waterCard = (WaterCard) waterCardManagerListAdapter.getItem(position);
                int viewId = view.getId();
                if (viewId == R.id.tvReCharge) {
                    ARouter.getInstance().build("/watercard/watercardrecharge")
                            .withString("storeCardNbr", waterCard.getStoreCardNbr())
                            .navigation();
                } else if (viewId == R.id.tvShare) {
                    ARouter.getInstance().build("/watercard/cardsharelist")
                            .withSerializable("waterCard", waterCard)
                            .navigation();

                } else if (viewId == R.id.tvViewDevice) {

                    if (waterCard == null) {
                        return;
                    }
                    // A card with a null or empty device list gets a toast instead of an empty
                    // dialog.
                    if (waterCard.getApplyDeviceNames() == null || waterCard.getApplyDeviceNames().size() == 0) {
                        ToastUtils.showShort("暂无可用设备");
                        return;
                    }
                    ViewDeviceListAdapter viewDeviceListAdapter = new ViewDeviceListAdapter();
                    viewDeviceListAdapter.setNewData(waterCard.getApplyDeviceNames());
                    ShowCustomDialog.INNSTANCE.showListOkDialog(WaterCardManagerActivity.this, viewDeviceListAdapter);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // No request is made while the presenter is null.
        if (mPresenter != null) {
            mPresenter.getWaterCard();
        }
    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络不给力，请检查网络");
    }

    @Override
    public void onNetConnected(String networkInfo) {
        // Reloads the cards once the network is back.
        onRefresh();
    }

    @Override
    public void setCards(List<WaterCard> waterCards) {
        // Replaces the displayed cards entirely with the new list.
        waterCardManagerListAdapter.setNewData(waterCards);

    }

    @Override
    public void endRefresh() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyLayout() {
        // Lazily finds the loading layout in this screen's views; without it, no empty state is
        // shown.
        if (mLoadingLayout == null) mLoadingLayout = findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null) {
            // Swaps in the card-specific empty layout, image and text before showing it, and
            // tvApplyCard is looked up only afterwards.
            mLoadingLayout
                    .setEmpty(R.layout.watercard_activity_water_card_manager_empty)
                    .setEmptyImage(R.mipmap.icon_empty_watercard_manager)
                    .setEmptyText("暂无水卡")
                    .showEmpty();
            // Attached again each time the empty state is shown; the new listener replaces the
            // previous one, since a view holds only one click listener.
            mLoadingLayout.findViewById(R.id.tvApplyCard).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/watercard/selectwatercar").navigation();

                }
            });
        }
    }

    @Override
    protected void retryLoad() {
        // Retry runs the same request as a pull-to-refresh.
        onRefresh();
    }


}
