/*
 * Shows who a water card is shared with: a header with the community name and the card's device
 * names, and a pull-to-refresh list of shares. The card comes from the intent in initView. Every
 * refresh rebuilds the header and asks the presenter for the list by card uuid; a swipe, onResume,
 * network reconnect, retry or successful delete all trigger one. Results come back through the
 * contract's View methods. The share button and the empty-state button both open the share route
 * with the same card.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.watercard.di.component.DaggerCardShareListComponent;
import com.us150804.youlife.watercard.di.module.CardShareListModule;
import com.us150804.youlife.watercard.mvp.contract.CardShareListContract;
import com.us150804.youlife.watercard.mvp.model.entity.CardShare;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;
import com.us150804.youlife.watercard.mvp.presenter.CardShareListPresenter;
import com.us150804.youlife.watercard.mvp.view.adapter.CardShareListAdapter;

import java.util.List;

@Route(path = "/watercard/cardsharelist")
public class CardShareListActivity extends USBaseActivity<CardShareListPresenter> implements CardShareListContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Assigned in initView from the serializable "waterCard" extra; if it stays null, onRefresh
     * closes the screen.
     */
    @Autowired
    WaterCard waterCard;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvCard)
    TextView tvCard;
    @BindView(R.id.tvShare)
    TextView tvShare;


    /**
     * Created in initRefreshAndRecycle; setCardShareList replaces its whole data set.
     */
    private CardShareListAdapter cardShareListAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module carries this view into the graph, and inject sets mPresenter.
        DaggerCardShareListComponent //如找不到该类,请编译一下工程
                .builder()
                .appComponent(appComponent)
                .cardShareListModule(new CardShareListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The key and the Serializable form match what onClick and showEmptyLayout pass to the
        // share route with withSerializable. The result is null when the extra is absent.
        waterCard = (WaterCard) getIntent().getSerializableExtra("waterCard");
        return R.layout.watercard_activity_card_share_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        // No load starts here; the first refresh comes from onResume, after the adapter exists.
        initRefreshAndRecycle();
        tvShare.setOnClickListener(this);
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        FgmtNavTitle title = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        title.setTitle("共享中心");
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                killMyself();
            }

            @Override
            public void onRightBtnEvent(View v) {
            }

            @Override
            public void onRightTxVEvent(View v) {
            }
        });
    }

    /**
     * 初始化刷新相关和列表
     */
    private void initRefreshAndRecycle() {
        swipeLayout.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        cardShareListAdapter = new CardShareListAdapter();
        // Of all child clicks, only the delete control on a row starts the revoke flow.
        cardShareListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvDelShare) {
                    delShareCard(cardShareListAdapter.getItem(position));
                }
            }
        });
        recyclerView.setAdapter(cardShareListAdapter);
    }

    @Override
    public void onRefresh() {
        // With no card there is no uuid to query, so the screen closes instead of loading.
        if (waterCard == null) {
            killMyself();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins names with "、" and adds no trailing separator: ["A","B","C"] gives "A、B、C". A null
        // or empty list gives an empty string.
        if (waterCard.getApplyDeviceNames() != null) {
            for (int i = 0; i < waterCard.getApplyDeviceNames().size(); i++) {
                if (i == waterCard.getApplyDeviceNames().size() - 1) {
                    stringBuilder.append(waterCard.getApplyDeviceNames().get(i));
                } else {
                    stringBuilder.append(waterCard.getApplyDeviceNames().get(i));
                    stringBuilder.append("、");
                }
            }
        }
        String communtityName = waterCard.getCommunityName();
        String apiDevice = stringBuilder.toString();
        // String concatenation prints a null community name as "null".
        tvCard.setText("社区名称：" + communtityName + "\n" + "适用设备：" + apiDevice);


        // The header is updated even when the presenter is not injected; only the list load is
        // skipped.
        if (mPresenter != null) {
            mPresenter.getCardShareList(waterCard.getUuid());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShare:
                // On return from the share screen, onResume reloads the list, so new shares
                // appear.
                ARouter.getInstance().build("/watercard/cardshare").withSerializable("waterCard", waterCard).navigation();
                break;

        }
    }

    /**
     * 取消共享
     */
    private void delShareCard(CardShare cardShare) {
        // Asks for confirmation and shows the sub-card phone. "取消" only closes the dialog. "确定"
        // closes it and asks the presenter to delete the share by its own uuid, with success
        // reported through delCardShareSuccess.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage(String.format("您是否要取消%s用户的水卡共享权限", cardShare.getSubCardPhone()))
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                if (mPresenter != null) {
                                    mPresenter.delCardShare(cardShare.getUuid());
                                }
                            }
                        })
                .create(R.style.DialogTheme2).show();
    }


    @Override
    public void setCardShareList(List<CardShare> cardShareList) {
        // Replaces the list rather than appending, so each refresh shows exactly the latest
        // result.
        cardShareListAdapter.setNewData(cardShareList);
    }

    @Override
    public void endRefresh() {
        // Stops the spinner only if a swipe started it; loads from onResume or a delete never show
        // it.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void delCardShareSuccess() {
        ToastUtils.showShort("取消共享成功");
        // Reloads so the revoked share disappears and the header is rebuilt.
        onRefresh();
    }


    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络不给力，请检查网络");
    }

    @Override
    public void onNetConnected(String netType) {
        // Reloads once the network is back, since a load may have failed while offline.
        onRefresh();
    }


    @Override
    public void showEmptyLayout() {
        // mLoadingLayout is inherited; it is looked up lazily and cached for later calls.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {

            // Swaps in a custom empty layout with an apply button. That button, tvApplyCard, is
            // looked up inside the layout just set, and its listener is attached again each time
            // the empty state is shown.
            mLoadingLayout.setEmpty(R.layout.watercard_activity_card_share_list_empty).setEmptyImage(R.mipmap.icon_empty_list).setEmptyText("暂无记录").showEmpty();
            mLoadingLayout.findViewById(R.id.tvApplyCard).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same navigation as the share button, so an empty list still lets the user
                    // start sharing.
                    ARouter.getInstance().build("/watercard/cardshare").withSerializable("waterCard", waterCard).navigation();
                }
            });
        }

    }


    @Override
    protected void retryLoad() {
        // Retry from the loading layout runs a full refresh, including the null-card check.
        onRefresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after every return to this screen, which also provides the first load.
        onRefresh();
    }
}
