/*
 * Shows one house's details to its owner and manages the people the house is shared with. Dagger
 * injects the presenter, and ARouter fills houseId and isNew from the launching intent. initData
 * wires the toolbar action, the three feature rows and the share-people list. Each onResume,
 * reconnect, retry and successful share action calls onRefresh, which asks the presenter to load
 * the house. The presenter answers through setHouseInfo, which caches the result in myHouseDetail
 * and updates the views. onClick reads that cache, so its handlers return early until the first
 * result arrives.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.StatusBarUtils;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.mine.di.component.DaggerHouseInfoOwnerComponent;
import com.us150804.youlife.mine.di.module.HouseInfoOwnerModule;
import com.us150804.youlife.mine.mvp.contract.HouseInfoOwnerContract;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseDetail;
import com.us150804.youlife.mine.mvp.presenter.HouseInfoOwnerPresenter;
import com.us150804.youlife.mine.mvp.view.adapter.HouseInfoOwnerSharePeopleAdapter;
import com.us150804.youlife.widget.FullyLinearLayoutManager;

import java.util.List;
import java.util.Locale;

/**
 * Opened through this route path. Callers pass houseId and isNew as extras, which the generated
 * Autowired injector copies into the fields below.
 */
@Route(path = "/mine/houseinfoowner")
public class HouseInfoOwnerActivity extends USBaseActivity<HouseInfoOwnerPresenter> implements HouseInfoOwnerContract.View, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvSharePeople)
    RecyclerView rvSharePeople;
    @BindView(R.id.tvSharePeopleNum)
    TextView tvSharePeopleNum;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBuilding)
    TextView tvBuilding;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llFaceAuth)
    LinearLayout llFaceAuth;
    @BindView(R.id.tvFaceAuth)
    TextView tvFaceAuth;
    @BindView(R.id.llShakeOpen)
    LinearLayout llShakeOpen;
    @BindView(R.id.llFaceAR)
    LinearLayout llFaceAR;
    @BindView(R.id.tvVerify)
    TextView tvVerify;
    @BindView(R.id.tvRight)
    TextView tvRight;


    /**
     * Created in initRecycle, which runs from initData. setHouseInfo uses it without a null check,
     * so the list must be set up before any house data arrives.
     */
    HouseInfoOwnerSharePeopleAdapter houseInfoOwnerSharePeopleAdapter;

    /**
     * 房产主键
     */
    @Autowired
    String houseId;
    /**
     * Never interpreted here. It is forwarded unchanged to every presenter call and to the
     * share-add and renew screens.
     */
    @Autowired
    int isNew;

    /**
     * Holds the last non-null result from setHouseInfo and stays null until the first load
     * succeeds. onClick reads its states from it.
     */
    private MyHouseDetail myHouseDetail;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module is given this activity as its view, and inject fills the presenter used
        // through mPresenter.
        DaggerHouseInfoOwnerComponent
                .builder()
                .appComponent(appComponent)
                .houseInfoOwnerModule(new HouseInfoOwnerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_house_info_owner;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initTitle registers this activity as click listener for tvRight and the three feature
        // rows, so onClick only sees those four ids.
        initTitle();
        initRecycle();
    }

    private void initTitle() {
        setTitle("房产信息");
        tvRight.setText("添加共享");
        // The add-share action stays hidden until setHouseInfo receives realState 2.
        tvRight.setVisibility(View.GONE);
        tvRight.setOnClickListener(this);
        llFaceAuth.setOnClickListener(this);
        llFaceAR.setOnClickListener(this);
        llShakeOpen.setOnClickListener(this);
    }

    private void initRecycle() {
        ArmsUtils.configRecyclerView(rvSharePeople, new FullyLinearLayoutManager(this));
        houseInfoOwnerSharePeopleAdapter = new HouseInfoOwnerSharePeopleAdapter();
        rvSharePeople.setAdapter(houseInfoOwnerSharePeopleAdapter);
        // Turned off so the list does not take part in nested scrolling with its parent. The
        // full-height layout manager lays out every row.
        rvSharePeople.setNestedScrollingEnabled(false);
        houseInfoOwnerSharePeopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up by adapter position at click time, so the row matches the data set
                // most recently passed to setNewData.
                MyHouseDetail.PowerlistBean item = houseInfoOwnerSharePeopleAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvPhone:
                        PhoneUtils.dial(item.getPhone());
                        break;
                    case R.id.tvModifyDate:
                        String modifyDate = ((TextView) view).getText().toString();
                        // The branch depends on the label the adapter put on the row. Text "续期"
                        // (renew) opens the renew screen with the current end date; any other text
                        // asks to confirm the pending share.
                        if (TextUtils.equals("续期", modifyDate)) {
                            ARouter.getInstance()
                                    .build("/mine/sharepeoplemodifydate")
                                    .withString("houseId", houseId)
                                    .withString("powerId", item.getPowerid())
                                    .withString("endData", item.getRentenddate())
                                    .withInt("isNew", isNew)
                                    .navigation();
                        } else {
                            new QMUIDialog.MessageDialogBuilder(HouseInfoOwnerActivity.this)
                                    .setTitle("提示")
                                    .setMessage(String.format("确认添加共享人%s？", item.getRemarkname()))
                                    .setActionDivider(1, R.color.qmui_divider, 0, 0)
                                    .addAction(0, "再想想", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                                        dialog.dismiss();
                                        if (mPresenter != null) {
                                            // Status 0 is sent when the owner confirms a share
                                            // person; the reject path below sends 2 for the same
                                            // power id.
                                            mPresenter.verifyMyHouseSharePeople(item.getPowerid(), 0);
                                        }
                                    })
                                    .create(R.style.DialogTheme2)
                                    .show();
                        }
                        break;
                    case R.id.tvDelete:
                        String delete = ((TextView) view).getText().toString();
                        // Again chosen by the row's label. "移除" removes an existing share person;
                        // any other text rejects a pending one.
                        if (TextUtils.equals("移除", delete)) {
                            new QMUIDialog.MessageDialogBuilder(HouseInfoOwnerActivity.this)
                                    .setTitle("提示")
                                    .setMessage(String.format("确认移除共享人%s？", item.getRemarkname()))
                                    .setActionDivider(1, R.color.qmui_divider, 0, 0)
                                    .addAction(0, "再想想", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                                        dialog.dismiss();
                                        if (mPresenter != null) {
                                            // deleteSharePeopleSuccess reloads the page after this
                                            // call succeeds.
                                            mPresenter.deleteMyHouseSharePeople(isNew, item.getPowerid());
                                        }
                                    })
                                    .create(R.style.DialogTheme2)
                                    .show();
                        }
                        else {
                            new QMUIDialog.MessageDialogBuilder(HouseInfoOwnerActivity.this)
                                    .setTitle("提示")
                                    .setMessage(String.format("确认驳回共享人%s？", item.getRemarkname()))
                                    .setActionDivider(1, R.color.qmui_divider, 0, 0)
                                    .addAction(0, "再想想", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                                        dialog.dismiss();
                                        if (mPresenter != null) {
                                            mPresenter.verifyMyHouseSharePeople(item.getPowerid(), 2);
                                        }
                                    })
                                    .create(R.style.DialogTheme2)
                                    .show();
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            // Skipped while the presenter is not injected, so an early refresh quietly loads
            // nothing.
            mPresenter.getMyHouseDetail(isNew, houseId);
        }
    }

    @Override
    public void setHouseInfo(MyHouseDetail myHouseDetail) {
        if (myHouseDetail == null) {
            // A null result leaves both the views and the cached myHouseDetail as they were.
            return;
        }
        this.myHouseDetail = myHouseDetail;
        // States 0, 1 and 3 show a status label and hide the add-share action. Only state 2
        // (verified) hides the label and offers adding share people. Any other value leaves both
        // views unchanged.
        switch (myHouseDetail.getRealState()){
            case 0:
                tvVerify.setVisibility(View.VISIBLE);
                tvVerify.setText("未认证");
                tvVerify.setTextColor(Color.parseColor("#9b9b9b"));
                tvRight.setVisibility(View.GONE);
                break;
            case 1:
                tvVerify.setVisibility(View.VISIBLE);
                tvVerify.setText("审核中");
                tvVerify.setTextColor(Color.parseColor("#9b9b9b"));
                tvRight.setVisibility(View.GONE);
                break;
            case 2:
                tvVerify.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvVerify.setVisibility(View.VISIBLE);
                tvVerify.setText("已驳回");
                tvVerify.setTextColor(Color.parseColor("#ab2121"));
                tvRight.setVisibility(View.GONE);
                break;
        }
        // The adapter receives the server time and the tenant flag before new rows are set, so the
        // rows bound by setNewData see these values.
        houseInfoOwnerSharePeopleAdapter.setSystemTime(myHouseDetail.getSystemtime());
        houseInfoOwnerSharePeopleAdapter.setIsProperty(myHouseDetail.getIstenelt());

        tvName.setText(myHouseDetail.getCommunityname());
        tvBuilding.setText(myHouseDetail.getResiname());
        tvAddress.setText(myHouseDetail.getAddress());
        // The default branch comes first but still matches only values other than 1 and 2. For
        // example, 0 gives the unselected "activate real-name" prompt.
        switch (myHouseDetail.getIsCertification()) {
            default:
                tvFaceAuth.setSelected(false);
                tvFaceAuth.setText("通行请激活实名认证");
                break;
            case 1:
                tvFaceAuth.setSelected(true);
                tvFaceAuth.setText("已激活人脸实名认证");
                break;
            case 2:
                tvFaceAuth.setSelected(false);
                tvFaceAuth.setText("实名认证正在审核中");
                break;
        }
        // A row is drawn selected only when its state is 0, the value whose dialog in onClick says
        // the feature is on.
        llShakeOpen.setSelected(myHouseDetail.getShake() == 0);
        llFaceAR.setSelected(myHouseDetail.getAuthentication() == 0);
        // With no share people the count reads 0 and the empty layout is shown. The early return
        // skips showContentLayout and setNewData.
        if (myHouseDetail.getPowerlist() == null || myHouseDetail.getPowerlist().isEmpty()) {
            tvSharePeopleNum.setText("共享人 0");
            showEmptyLayout();
            return;
        }
        // The fixed locale makes %d format the same regardless of the device's locale; three
        // entries give "共享人 3".
        tvSharePeopleNum.setText(String.format(Locale.CHINA, "共享人 %d", myHouseDetail.getPowerlist().size()));
        showContentLayout();
        houseInfoOwnerSharePeopleAdapter.setNewData(myHouseDetail.getPowerlist());
    }

    @Override
    public void deleteSharePeopleSuccess() {
        ToastUtils.showShort("已移除共享人");
        // Reloads from the server so the removed person disappears from the list.
        onRefresh();
    }

    @Override
    public void verifyMyHouseSharePeopleSuccess(boolean isVerify) {
        // true shows the confirmed message, false the rejected one. Either way the house is
        // reloaded.
        ToastUtils.showShort(isVerify ? "已确认" : "已驳回");
        onRefresh();
    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络不给力，请检查网络");
    }

    @Override
    public void onNetConnected(String endpointName) {
        // Reloads after connectivity returns, in case an earlier load failed while offline.
        onRefresh();
    }

    @Override
    public void showEmptyLayout() {
        // Looked up lazily by id. If the layout has no loadingLayout view, nothing happens.
        if (mLoadingLayout == null) {
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            // The empty text is set to an empty string so only the image shows.
            mLoadingLayout.setEmptyImage(R.mipmap.mine_myhouse_nodata).setEmptyText("").showEmpty();
        }
    }


    @Override
    protected void retryLoad() {
        onRefresh();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // Logged before the null check, so taps are counted even before the house data has
                // loaded.
                EventStatistics.INSTANCE.onEvent(this, "mine-myhouse-share");
                if (myHouseDetail == null) {
                    return;
                }
                // A non-zero flag blocks adding share people and shows the server-provided message
                // instead.
                if (myHouseDetail.getIstodateshow() != 0) {
                    ToastUtils.showShort(myHouseDetail.getTodateshow());
                    return;
                }
                boolean hasRent = false;
                List<MyHouseDetail.PowerlistBean> powerlist = myHouseDetail.getPowerlist();
                if (powerlist != null && !powerlist.isEmpty()) {
                    for (MyHouseDetail.PowerlistBean powerlistBean : powerlist) {
                        // hasRent becomes true once any entry has landlordRelation 0. For example,
                        // relations 1 then 0 stop the loop at the second entry with hasRent true.
                        if (powerlistBean.getLandlordRelation() == 0) {
                            hasRent = true;
                            break;
                        }
                    }
                }
                ARouter.getInstance()
                        .build("/mine/sharepeopleadd")
                        .withString("houseId", houseId)
                        .withInt("isProperty", myHouseDetail.getIstenelt())
                        .withInt("isNew", isNew)
                        .withBoolean("hasRent", hasRent)
                        .navigation();
                break;
            case R.id.llFaceAuth:
                if (myHouseDetail == null) {
                    return;
                }
                // 0 opens ID-card certification, 1 shows an informational dialog, and any other
                // value, such as 2 (under review), opens the certification status screen.
                switch (myHouseDetail.getIsCertification()) {
                    case 0:
                        //未认证
                        ARouter.getInstance()
                                .build("/certification/certifictcardactivity")
                                .navigation();
                        break;
                    case 1:
                        //已认证
                        new QMUIDialog.MessageDialogBuilder(HouseInfoOwnerActivity.this)
                                .setTitle("提示")
                                .setMessage("已激活人脸实名认证")
                                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                                .addAction(0, "知道了", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> dialog.dismiss())
                                .create(R.style.DialogTheme2)
                                .show();
                        break;
                    default:
                        //正在审核中
                        ARouter.getInstance()
                                .build("/certification/certificationstateactivity")
                                .navigation();
                        break;
                }
                break;
            case R.id.llFaceAR:
                if (myHouseDetail == null) {
                    return;
                }
                // State 1 means an AR face must be recorded first, so the dialog offers to open
                // face detection and the method returns.
                if (myHouseDetail.getAuthentication() == 1){
                    new QMUIDialog.MessageDialogBuilder(HouseInfoOwnerActivity.this)
                            .setTitle("提示")
                            .setMessage("此功能需要录入AR人脸" )
                            .setActionDivider(1, R.color.qmui_divider, 0, 0)
                            .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                            .addAction(0, "去录入", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                                dialog.dismiss();
                                ARouter.getInstance()
                                        .build("/certification/arfacedetection")
                                        .navigation();
                            })
                            .create(R.style.DialogTheme2)
                            .show();
                    return;
                }
                String tips = "";
                // 0, 2 and 3 map to messages; any other value leaves tips empty and shows nothing.
                // These codes differ from the shake row's, where expiry is 1 and 2.
                switch (myHouseDetail.getAuthentication()) {
                    case 0:
                        tips = "功能已开启，欢迎使用";
                        break;
                    case 2:
                        tips = "共享有效期已到期，请联系业主";
                        break;
                    case 3:
                        tips = "房屋通行权限已到期，请联系物业";
                        break;
                }
                if (TextUtils.isEmpty(tips)) {
                    return;
                }
                new QMUIDialog.MessageDialogBuilder(HouseInfoOwnerActivity.this)
                        .setTitle("提示")
                        .setMessage(tips)
                        .setActionDivider(1, R.color.qmui_divider, 0, 0)
                        .addAction(0, "知道了", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> dialog.dismiss())
                        .create(R.style.DialogTheme2)
                        .show();
                break;
            case R.id.llShakeOpen:
                if (myHouseDetail == null) {
                    return;
                }
                // tips was declared in the llFaceAR case and is still in scope here, but it is not
                // initialized on this path, so it must be assigned before use.
                tips = "";
                // 0 means enabled, 1 means the share period has expired and 2 means house access
                // has expired. Other values show no dialog.
                switch (myHouseDetail.getShake()) {
                    case 0:
                        tips = "功能已开启，欢迎使用";
                        break;
                    case 1:
                        tips = "共享有效期已到期，请联系业主";
                        break;
                    case 2:
                        tips = "房屋通行权限已到期，请联系物业";
                        break;
                }
                if (TextUtils.isEmpty(tips)) {
                    return;
                }
                new QMUIDialog.MessageDialogBuilder(HouseInfoOwnerActivity.this)
                        .setTitle("提示")
                        .setMessage(tips)
                        .setActionDivider(1, R.color.qmui_divider, 0, 0)
                        .addAction(0, "知道了", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> dialog.dismiss())
                        .create(R.style.DialogTheme2)
                        .show();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Toolbar height is 40dp plus the status bar plus 124dp. With a 3x density and a 72px
        // status bar that is 120 + 72 + 372 = 564px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40) + BarUtils.getStatusBarHeight() + SizeUtils.dp2px(124));
        toolbar.setLayoutParams(layoutParams);
        // Top padding clears the status bar and bottom padding reserves the extra 124dp, leaving a
        // 40dp band for the title row.
        toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, SizeUtils.dp2px(124));
        StatusBarUtils.setStatusBarLightMode(this, false);
        // Reloading on every resume picks up changes made on the share-add, renew or certification
        // screens opened from here.
        onRefresh();
    }
}
