/*
 * Lists the water-machine entries for the community whose id and name are stored under the
 * watercard_community_id and watercard_community_name preference keys. Tapping an entry opens the
 * renewal route with that entry, and its device button shows the device names in a dialog. Dagger
 * injects the presenter, then initData wires the title, list and community label and runs a first
 * refresh that requests entries by the stored id. The contract callbacks setCards, endRefresh and
 * showEmptyLayout fill the list, stop the spinner and show the empty state. Tapping the community
 * label opens the community picker, and onResume refreshes again from the stored keys on return.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.app.widget.ShowCustomDialog;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.watercard.di.component.DaggerSelectWaterCardComponent;
import com.us150804.youlife.watercard.di.module.SelectWaterCardModule;
import com.us150804.youlife.watercard.mvp.contract.SelectWaterCardContract;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardCommunity;
import com.us150804.youlife.watercard.mvp.presenter.SelectWaterCardPresenter;
import com.us150804.youlife.watercard.mvp.view.adapter.SelectWaterCardListAdapter;
import com.us150804.youlife.watercard.mvp.view.adapter.ViewDeviceListAdapter;

import java.util.List;

/**
 * WaterCardManagerActivity navigates here by this exact string in two places, so changing it
 * breaks both entry points.
 */
@Route(path = "/watercard/selectwatercar")
public class SelectWaterCardActivity extends USBaseActivity<SelectWaterCardPresenter>
        implements SelectWaterCardContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initRefreshAndRecycle, so it is null until initData has run and setCards must not
     * be called earlier.
     */
    SelectWaterCardListAdapter selectWaterCardListAdapter;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Sets mPresenter before initData runs; onRefresh still checks it for null before use.
        DaggerSelectWaterCardComponent.builder()
                .appComponent(appComponent)
                .selectWaterCardModule(new SelectWaterCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.watercard_activity_select_water_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title and list must be set up before onRefresh, because onRefresh writes tvCommunity
        // and may call endRefresh on swipeLayout.
        initTitle();
        initRefreshAndRecycle();
        initOther();
        onRefresh();
    }

    private void initTitle() {
        // The cast assumes the fragment under R.id.title is an FgmtNavTitle; if none is found, the
        // next call throws.
        FgmtNavTitle title = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        title.setTitle("选择水卡");
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onRightTxVEvent(View v) {

            }

            @Override
            public void onLeftBtnEvent(View v) {
                finish();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }
        });
    }

    private void initRefreshAndRecycle() {
        swipeLayout.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        selectWaterCardListAdapter = new SelectWaterCardListAdapter();
        recyclerView.setAdapter(selectWaterCardListAdapter);
        selectWaterCardListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry goes to the renewal route as a Serializable extra with type 2,
                // and killMyself then closes this picker so that back from renewal skips it.
                WaterCardCommunity waterCardCommunity = (WaterCardCommunity) selectWaterCardListAdapter.getItem(position);
                ARouter.getInstance().build("/watercard/watercardrenew")
                        .withInt("type", 2)
                        .withSerializable("waterCardCommunity", waterCardCommunity)
                        .navigation();
                killMyself();

            }
        });
        selectWaterCardListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the tvViewDevice child is handled; taps on any other child view do nothing.
                int viewId = view.getId();
                if (viewId == R.id.tvViewDevice) {
                    WaterCardCommunity item = (WaterCardCommunity) selectWaterCardListAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    // A null or empty name list shows a toast instead of opening an empty dialog.
                    if (item.getNameList() == null || item.getNameList().size() == 0) {
                        ToastUtils.showShort("暂无可用设备");
                        return;
                    }
                    // A fresh adapter is built for each tap, so the dialog always shows the tapped
                    // entry's current names.
                    ViewDeviceListAdapter viewDeviceListAdapter = new ViewDeviceListAdapter();
                    viewDeviceListAdapter.setNewData(item.getNameList());
                    ShowCustomDialog.INNSTANCE.showListOkDialog(SelectWaterCardActivity.this, viewDeviceListAdapter);
                }
            }
        });

    }

    private void initOther() {

        // The prompt shows if either key is blank; otherwise the label is left for onRefresh to
        // fill with the stored name.
        if (TextUtils.isEmpty(USSPUtil.getString("watercard_community_id")) || TextUtils.isEmpty(USSPUtil.getString("watercard_community_name"))) {
            tvCommunity.setText("请选择社区");
        }
        tvCommunity.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Only the id decides whether to load; the label then shows whatever name is stored under
        // the name key.
        if (!TextUtils.isEmpty(USSPUtil.getString("watercard_community_id"))) {
            tvCommunity.setText(USSPUtil.getString("watercard_community_name"));
            // If no presenter is present, no request is made.
            if (mPresenter != null) {
                mPresenter.getWaterCardCommunity(USSPUtil.getString("watercard_community_id"));
            }
        } else {
            tvCommunity.setText("请选择社区");
            // With no community chosen, no request is made, so the empty state and spinner stop
            // are set here directly.
            showEmptyLayout();
            endRefresh();
        }


    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络不给力，请检查网络");
    }

    @Override
    public void setCards(List<WaterCardCommunity> communities) {
        // setNewData replaces the whole list rather than appending to it.
        selectWaterCardListAdapter.setNewData(communities);
    }

    @Override
    public void endRefresh() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyLayout() {
        // The loading layout is looked up lazily from this screen's view tree; if the layout has
        // no loadingLayout, nothing is shown.
        if (mLoadingLayout == null) mLoadingLayout = findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null)
            mLoadingLayout.setEmptyText("该社区暂无智慧水机设备").showEmpty();
    }

    @Override
    protected void retryLoad() {
        // Retry repeats the same preference check and request as a pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume re-reads the preference keys, so a community chosen on the
        // picker route is shown and loaded on return.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCommunity) {
            // Returning from the picker triggers onResume, which reloads using whatever community
            // the stored keys then hold.
            ARouter.getInstance().build("/watercard/selectcommunity").navigation();
        }
    }
}
