/*
 * Shows car reports as expandable groups in a pull-to-refresh list. The injected presenter loads
 * and deletes data, then calls back into the view methods here: setCarReportList fills the
 * adapter, endRefresh stops the spinner, delCarReportSuccess removes one child row, and
 * showEmptyLayout swaps in an empty page. Reloads come from a pull-down, from the base class's
 * retry hook and from every onResume, so a list changed on another screen is reloaded on return.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.index.di.component.DaggerCarReportListComponent;
import com.us150804.youlife.index.di.module.CarReportListModule;
import com.us150804.youlife.index.mvp.contract.CarReportListContract;
import com.us150804.youlife.index.mvp.model.entity.CarReportGroup;
import com.us150804.youlife.index.mvp.presenter.CarReportListPresenter;
import com.us150804.youlife.index.mvp.view.adapter.CarReportGroupAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:车辆申报列表
 */
@Route(path = "/index/carreportlist")
public class CarReportListActivity extends USBaseActivity<CarReportListPresenter>
        implements CarReportListContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initData, so setCarReportList and delCarReportSuccess depend on initData having
     * run first.
     */
    CarReportGroupAdapter carReportGroupAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.index_activity_car_report_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as its view, and inject fills mPresenter. Before that
        // mPresenter is null, which is why the methods below check it.
        DaggerCarReportListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .carReportListModule(new CarReportListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("车辆通行");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                CarReportListActivity.this.onRefresh();
            }
        });



        ArmsUtils.configRecyclerView(recyclerView,new LinearLayoutManager(this));
        carReportGroupAdapter = new CarReportGroupAdapter();
        recyclerView.setAdapter(carReportGroupAdapter);

        carReportGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a group row asks the adapter to expand the bottom part of the row at
                // that adapter position.
                carReportGroupAdapter.expandBottom(position);
            }

        });
        carReportGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add button inside a group row reacts. The tapped group is passed to the
                // reporting screen as an extra under the key carReportGroup, so CarReportGroup
                // must be Serializable or the cast throws at runtime.
                if(view.getId() == R.id.tvAddCarReport) {
                    ARouter.getInstance()
                            .build("/index/carreporting")
                            .withSerializable("carReportGroup", (Serializable) carReportGroupAdapter.getItem(position))
                            .navigation();
                }
            }
        });
    }


    /**
     * 删除车辆申报
     * @param groupPosition
     * @param childPosition
     * @param bindId
     * @param carNumber
     */
    public void delCarReport(int groupPosition, int childPosition, String bindId, String carNumber) {
        // Both positions pass through unchanged so the presenter can hand them back to
        // delCarReportSuccess, which then removes that row without reloading the whole list.
        if(mPresenter!=null){
            mPresenter.delCarReport(groupPosition,childPosition,bindId,carNumber);
        }
    }

    @Override
    protected void retryLoad() {
        // A retry just repeats the normal load.
        onRefresh();
    }

    /**
     * 每次回到页面时刷新列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after the first creation, so the initial load starts here
        // rather than in initData.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if(mPresenter!=null){
            mPresenter.getCarReportList();
        }
    }

    @Override
    public void setCarReportList(List<CarReportGroup> list) {
        carReportGroupAdapter.setNewData(list);
    }

    @Override
    public void endRefresh() {
        // Only a pull-down puts the layout in the Refreshing state. Loads started from onResume or
        // retry show no spinner, so for them finishing is skipped. The null check covers calls
        // that arrive when the view is not bound.
        if(smartRefreshLayout!=null && smartRefreshLayout.getState() == RefreshState.Refreshing){
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void delCarReportSuccess(int groupPosition, int childPosition) {
        ToastUtils.showShort("删除成功");
        // Removes only the one child row, by its group and child index, instead of fetching the
        // list again.
        carReportGroupAdapter.deleteChildItem(groupPosition,childPosition);
    }

    @Override
    public void showEmptyLayout() {
        // If the base class has not set the loading layout, it is looked up in this activity's
        // layout. If that view is absent, no empty page is shown.
        if(mLoadingLayout == null){
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if(mLoadingLayout != null) {
            mLoadingLayout.setEmpty(R.layout.index_activity_car_report_list_empty)
                    .setEmptyImage(R.mipmap.index_img_car_report_empty)
                    .setEmptyText("您还没有添加房产认证，暂时无法使用")
                    .showEmpty();
            // The add-house button belongs to the empty layout set just above, so it can only be
            // found after setEmpty. It opens the add-house page.
            mLoadingLayout.findViewById(R.id.tvAddHouse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/mine/addhouse").navigation();
                }
            });
        }
    }

}
