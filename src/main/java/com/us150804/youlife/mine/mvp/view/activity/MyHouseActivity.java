/*
 * Shows the user's houses in two lists, houses they own and houses shared with them. The lists
 * reload on pull-to-refresh, on resume, on network reconnect, on retry, and after a successful
 * removal. Every reload goes through the no-argument onRefresh, which asks the presenter for the
 * list. The view callbacks then do the rest: setMyHouseList fills both adapters and section counts
 * or switches to the empty layout, and endRefresh stops the pull spinner. The add-house entry, in
 * the title bar or the empty layout, is shown only when the login manager reports the community as
 * signed. Row taps are handled by OwnerItemClickListener and ShareItemClickListener, which read
 * this activity's adapters; delete taps ask for confirmation and then call the presenter.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.di.component.DaggerMyHouseComponent;
import com.us150804.youlife.mine.di.module.MyHouseModule;
import com.us150804.youlife.mine.mvp.contract.MyHouseContract;
import com.us150804.youlife.mine.mvp.model.entity.MyHouse;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseData;
import com.us150804.youlife.mine.mvp.presenter.MyHousePresenter;
import com.us150804.youlife.mine.mvp.view.adapter.MyHouseListAdapter;

import java.util.Locale;

/**
 * ARouter opens this screen by this path. The activity's own no-argument onRefresh, from
 * SwipeRefreshLayout's listener, is the single reload entry point.
 */
@Route(path = "/mine/myhouse")
public class MyHouseActivity extends USBaseActivity<MyHousePresenter> implements MyHouseContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvOwner)
    TextView tvOwner;
    @BindView(R.id.rvOwner)
    RecyclerView rvOwner;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.rvShare)
    RecyclerView rvShare;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Package-private so the two item click listeners can read rows by position; both adapters are
     * null until initRefreshAndRecycle runs.
     */
    MyHouseListAdapter ownerAdapter;
    MyHouseListAdapter shareAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyHouseComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myHouseModule(new MyHouseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id instead of inflating the layout here.
        return R.layout.mine_activity_my_house; //设置布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的房产");//可以修改标题栏名称
        tvRight.setText("新增房产认证");
        // The click is handled in onClick below, which checks for the tvRight id.
        tvRight.setOnClickListener(this);

        //小区已认证提醒新增房产认证按钮功能，小区已认证则显示
        if (LoginInfoManager.INSTANCE.getCommunityIsSign()) {
            tvRight.setVisibility(View.VISIBLE);
        }else{
            tvRight.setVisibility(View.GONE);
        }
        // Creates the adapters that setMyHouseList dereferences, so it has to run before any list
        // result arrives.
        initRefreshAndRecycle();
    }

    private void initRefreshAndRecycle() {
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MyHouseActivity.this.onRefresh();
            }
        });

        //业主
        ArmsUtils.configRecyclerView(rvOwner, new LinearLayoutManager(this));
        // The item count changes with each data set, so fixed size is off.
        rvOwner.setHasFixedSize(false);
        ownerAdapter = new MyHouseListAdapter();
        rvOwner.setNestedScrollingEnabled(false);
        rvOwner.setAdapter(ownerAdapter);
        // The row tap goes to a separate listener that holds this activity and looks the row up in
        // ownerAdapter.
        ownerAdapter.setOnItemClickListener(new OwnerItemClickListener(this));
        // Only a tap on the tvDelete child of an item whose real state is 3 opens the dialog. A
        // tvDelete tap on a state-2 row, or a tap on any other child, does nothing.
        ownerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                final MyHouse item = ownerAdapter.getItem(position);
                int i = view.getId();
                if (i == R.id.tvDelete && item.getRealState() == 3) {
                    // The first action only dismisses; the second dismisses and then asks the
                    // presenter to remove the house.
                    new QMUIDialog.MessageDialogBuilder(MyHouseActivity.this)
                            .setTitle("提示")
                            .setMessage("确认移除此房产信息？")
                            .setActionDivider(1, R.color.qmui_divider, 0, 0)
                            .addAction(0, "再想想", 2,
                                    (dialog, index) -> dialog.dismiss()
                            )
                            .addAction(0, "确定", 0,
                                    (dialog, index) -> {
                                        dialog.dismiss();
                                        if (mPresenter != null) {
                                            // Sends the item's isNew flag with its id. When the
                                            // presenter reports success, deleteMyHouseSuccess
                                            // shows a toast and reloads both lists.
                                            mPresenter.deleteMyHouse(item.getIsNew(), item.getId());
                                        }
                                    }
                            )
                            .create(R.style.DialogTheme2).show();
                }
            }
        });

        //共享
        ArmsUtils.configRecyclerView(rvShare, new LinearLayoutManager(this));
        rvShare.setHasFixedSize(false);
        shareAdapter = new MyHouseListAdapter();
        rvShare.setNestedScrollingEnabled(false);
        rvShare.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new ShareItemClickListener(this));
        // Handled the same as the owner list, except the item is read from shareAdapter.
        shareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                final MyHouse item = shareAdapter.getItem(position);
                int i = view.getId();
                if (i == R.id.tvDelete && item.getRealState() == 3) {
                    new QMUIDialog.MessageDialogBuilder(MyHouseActivity.this)
                            .setTitle("提示")
                            .setMessage("确认移除此房产信息？")
                            .setActionDivider(1, R.color.qmui_divider, 0, 0)
                            .addAction(0, "再想想", 2,
                                    (dialog, index) -> dialog.dismiss()
                            )
                            .addAction(0, "确定", 0,
                                    (dialog, index) -> {
                                        dialog.dismiss();
                                        if (mPresenter != null) {
                                            mPresenter.deleteMyHouse(item.getIsNew(), item.getId());
                                        }
                                    }
                            )
                            .create(R.style.DialogTheme2).show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getMyHouseList();
        }
    }

    @Override
    public void setMyHouseList(MyHouseData housedata) {
        if ((housedata.getOwner() == null || housedata.getOwner().isEmpty())
                && (housedata.getNotOwner() == null || housedata.getNotOwner().isEmpty())
                ) {
            // When both lists are empty, this returns before touching either adapter, so the
            // headers and rows from the last reload stay under the empty layout.
            showEmptyLayout();
            return;
        }

        if (housedata.getOwner() != null && !housedata.getOwner().isEmpty()) {
            // The count is formatted with Locale.CHINA so %d prints the same digits whatever the
            // device locale.
            tvOwner.setText(String.format(Locale.CHINA, "我的房产(%d)", housedata.getOwner().size()));
            ownerAdapter.setNewData(housedata.getOwner());
        } else {
            tvOwner.setText("我的房产(0)");
            // Passing null clears rows left from a previous reload, such as a house that was just
            // removed.
            ownerAdapter.setNewData(null);
        }


        if (housedata.getNotOwner() != null && !housedata.getNotOwner().isEmpty()) {
            tvShare.setText(String.format(Locale.CHINA, "共享给我的房产(%d)", housedata.getNotOwner().size()));
            shareAdapter.setNewData(housedata.getNotOwner());
        } else {
            tvShare.setText("共享给我的房产(0)");
            shareAdapter.setNewData(null);
        }

    }

    @Override
    public void endRefresh() {
        if (smartRefreshLayout == null) {
            return;
        }
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvRight) {
            ARouter.getInstance().build("/mine/addhouse").navigation();

        }

    }

    @Override
    public void deleteMyHouseSuccess() {
        ToastUtils.showShort("移除成功");
        onRefresh();
    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络不给力，请检查网络");
    }

    /**
     * 监听网络变化
     *
     * @param netType the net type
     */
    @Override
    public void onNetConnected(String netType) {
        // Reloads on every reconnect, whatever the network type.
        onRefresh();
    }

    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null) {
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout
                    .setEmpty(R.layout.mine_activity_myhouse_empty)
                    .setEmptyImage(R.mipmap.mine_myhouse_nodata)
                    .setEmptyText("您还没有添加房产认证")
                    .showEmpty();
            if (LoginInfoManager.INSTANCE.getCommunityIsSign()) {
                mLoadingLayout.findViewById(R.id.tvAdd).setVisibility(View.VISIBLE);
                mLoadingLayout.findViewById(R.id.tvAdd).setOnClickListener(new AddHouseClickListener());
            }else{
                mLoadingLayout.findViewById(R.id.tvAdd).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void retryLoad() {
        // The retry action reloads through the same path as a pull.
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after the base resume logic, so returning from the add-house or detail pages
        // shows current data.
        onRefresh();
    }

}
