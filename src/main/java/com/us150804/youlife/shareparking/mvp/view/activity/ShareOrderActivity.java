/*
 * Shows the details and order records of one shared parking space, and lets the user revoke the
 * share. initData reads the space id from the launching intent's "id" extra, sets up the title bar
 * and a list that does not scroll on its own, then asks the injected presenter for data through
 * myShareSpaceList. The presenter answers through getShareSpaceListSuc, which fills the text
 * views, either loads the order rows or shows the no-data notice, and keeps the record id. The
 * revoke button asks for confirmation in a dialog, sends that id to revokeSpace, and
 * getRevokeSpaceSuc closes the screen.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.CustomDialog;
import com.us150804.youlife.app.widget.ShowCustomDialog;
import com.us150804.youlife.shareparking.di.component.DaggerShareOrderComponent;
import com.us150804.youlife.shareparking.di.module.ShareOrderModule;
import com.us150804.youlife.shareparking.mvp.contract.ShareOrderContract;
import com.us150804.youlife.shareparking.mvp.model.entity.ShareOrderEntity;
import com.us150804.youlife.shareparking.mvp.presenter.ShareOrderPresenter;
import com.us150804.youlife.shareparking.mvp.view.activity.adapter.ShareOrderAdapter;
import com.us150804.youlife.views.FgmtNavTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 共享订单
 */
@Route(path = "/shareparking/shareorderactivity")
public class ShareOrderActivity extends USBaseActivity<ShareOrderPresenter> implements ShareOrderContract.View, View.OnClickListener {

    @BindView(R.id.tvParkingName)
    TextView tvParkingName;//小区名称
    @BindView(R.id.tvCancleShare)
    TextView tvCancleShare;//撤销共享
    @BindView(R.id.tvSharePeople)
    TextView tvSharePeople;//共享人
    @BindView(R.id.tvSharePhone)
    TextView tvSharePhone;//共享人电话
    @BindView(R.id.tvName)
    TextView tvName;//车位名称
    @BindView(R.id.tvLocation)
    TextView tvLocation;//车位位置
    @BindView(R.id.tvDate)
    TextView tvDate;//共享日期
    @BindView(R.id.tvTime)
    TextView tvTime;//共享时间
    @BindView(R.id.tvCircle)
    TextView tvCircle;//共享循环
    @BindView(R.id.tvPrice)
    TextView tvPrice;//共享单价
    @BindView(R.id.rvOrderInfo)
    RecyclerView rvOrderInfo;//共享单信息

    @BindView(R.id.tvNodata)
    TextView tvNodata;//无共享信息
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Found by fragment id R.id.title in initTitle; the cast expects that fragment to be an
     * FgmtNavTitle.
     */
    private FgmtNavTitle fgmtNavTitle;

    private List<ShareOrderEntity.PublishinfoBean> publishinfoBeans;

    private ShareOrderAdapter shareOrderAdapter;

    private Intent intent;
    private String spaceid;
    /**
     * Record id from the last successful fetch, sent to revokeSpace when the user confirms; it
     * stays 0 until getShareSpaceListSuc sets it.
     */
    int id;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide graph and a module that holds this view,
        // then injects mPresenter, which getData and onClick depend on.
        DaggerShareOrderComponent
                .builder()
                .appComponent(appComponent)
                .shareOrderModule(new ShareOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here: initTitle sets spaceid before getData sends it, and initRecycle
        // creates the adapter that a fetched result later passes rows to.
        initTitle();
        initRecycle();
        getData();
    }

    private void initTitle() {
        intent = getIntent();
        //获取车位id
        spaceid = intent.getStringExtra("id");
        LogUtils.i("车位id", spaceid);
        // Only the revoke label uses this activity as its click listener, which is why onClick
        // checks for that id alone.
        tvCancleShare.setOnClickListener(this);
        fgmtNavTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtNavTitle.setBackGround(R.color.white);
        fgmtNavTitle.setTitle("共享订单");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View views) {
                finish();
            }

            @Override
            public void onRightTxVEvent(View views) {

            }

            @Override
            public void onRightBtnEvent(View views) {

            }
        });
    }

    private void initRecycle() {
        //滚动到顶部
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        // Vertical scrolling is turned off on the list, so the outer ScrollView handles all
        // scrolling of the page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvOrderInfo.setLayoutManager(layoutManager);
        publishinfoBeans = new ArrayList<>();
        shareOrderAdapter = new ShareOrderAdapter(publishinfoBeans);
        rvOrderInfo.setAdapter(shareOrderAdapter);
        shareOrderAdapter.setNewData(publishinfoBeans);
    }

    private void getData() {
        mPresenter.myShareSpaceList(spaceid);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvCancleShare) {
            // The revoke request goes out only when the dialog's ok button is clicked; any other
            // button in the dialog does nothing here.
            ShowCustomDialog.INNSTANCE.showTipOkAndCancelDialog(this, "是否撤销共享？", new CustomDialog.OnCustomDialogItemClickListener() {
                @Override
                public void OnCustomDialogItemClick(CustomDialog customDialog, View view) {
                    if (view.getId() == R.id.ok) {
                        mPresenter.revokeSpace(id);
                    }
                }
            });
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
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
    public void getShareSpaceListSuc(ShareOrderEntity shareOrderEntity) {
        // Fields are filled only for a non-null entity; a null result leaves both the screen and
        // id unchanged.
        if (null != shareOrderEntity) {
            id = shareOrderEntity.getId();
            tvParkingName.setText(shareOrderEntity.getCommunityname());
            tvSharePeople.setText("共享人：" + shareOrderEntity.getAppointments());
            tvSharePhone.setText("联系电话：" + shareOrderEntity.getAppointmentPhone());
            tvName.setText("车位名称：" + shareOrderEntity.getSpacename());
            tvLocation.setText("车位位置：" + shareOrderEntity.getLocation());
            if (shareOrderEntity.getStartdate() != null) {
                // Dashes inside both dates become dots, so the single dash between them marks the
                // range: "a-b" and "c-d" give "a.b-c.d". The line is set only when the start date
                // is non-null.
                tvDate.setText("共享日期：" + shareOrderEntity.getStartdate().replace("-", ".") + "-" + shareOrderEntity.getEnddate().replace("-", "."));
            }
            if (shareOrderEntity.getSharetimes() != null && shareOrderEntity.getSharetimes().size() > 0) {
                // Only the first entry of sharetimes is shown, as start-end; any later entries are
                // ignored, and a null or empty list leaves the previous text in place.
                tvTime.setText("共享时间：" + shareOrderEntity.getSharetimes().get(0).getStarttime() +
                        "-" + shareOrderEntity.getSharetimes().get(0).getEndtime());
            }
            // A sharetype of 0 shows every day; any other value lists the days taken from the
            // comma-separated weeks string.
            if (shareOrderEntity.getSharetype() == 0) {
                tvCircle.setText("循环：每天");
            } else {
                //循环天数
                StringBuilder stringBuilder = new StringBuilder();
                String weeks = shareOrderEntity.getWeeks();
                if (weeks != null && weeks.length() > 0) {
                    // Each code is converted and the results are joined with commas, with none
                    // after the last, so "1,3,7" gives "周一,周三,周日". An unknown code converts to an
                    // empty string but still gets its comma, so "1,9" gives "周一,".
                    String weekSplit[] = weeks.split(",");
                    for (int i = 0; i < weekSplit.length; i++) {
                        if (i != weekSplit.length - 1) {
                            stringBuilder.append(convertWeek(weekSplit[i]));
                            stringBuilder.append(",");
                        } else {
                            stringBuilder.append(convertWeek(weekSplit[i]));
                        }
                    }
                }
                tvCircle.setText("循环：" + stringBuilder.toString());
            }
            // Two decimal places in the Chinese locale: a price of 5.5 prints as 5.50 per hour.
            tvPrice.setText(String.format(Locale.CHINA, "共享单价：%.2f元/时", shareOrderEntity.getPrices()));
            // When there are order rows, the list replaces the no-data notice; otherwise the
            // notice is shown and the list is hidden, while the adapter keeps whatever rows it
            // already had.
            if (shareOrderEntity.getPublishinfo() != null && shareOrderEntity.getPublishinfo().size() > 0) {
                tvNodata.setVisibility(View.GONE);
                rvOrderInfo.setVisibility(View.VISIBLE);
                shareOrderAdapter.setNewData(shareOrderEntity.getPublishinfo());
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                rvOrderInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getRevokeSpaceSuc() {
        // After a successful revoke the screen just closes and nothing is reloaded.
        killMyself();
    }

    /**
     * 转换星期
     */
    private String convertWeek(String week) {
        // Maps the weekday codes 1 to 7, with 1 as Monday and 7 as Sunday, to Chinese labels; any
        // other string, including a padded one such as " 2", gives the empty string.
        String weekString = "";
        switch (week) {
            case "7":
                weekString = "周日";
                break;
            case "1":
                weekString = "周一";
                break;
            case "2":
                weekString = "周二";
                break;
            case "3":
                weekString = "周三";
                break;
            case "4":
                weekString = "周四";
                break;
            case "5":
                weekString = "周五";
                break;
            case "6":
                weekString = "周六";
                break;
        }
        return weekString;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_share_order;
    }


}
