/*
 * Shows the house details of a tenant or shared member and handles the actions on them.
 * setupActivityComponent has Dagger inject the presenter, and initData sets the title and the
 * click listeners. Every onResume resizes the toolbar and calls onRefresh, which asks the
 * presenter for the detail by isNew and houseId. The presenter answers through setHouseInfo, which
 * caches the MyHouseDetail and fills the views. Clicks pass a JumpRightManager check before
 * handleClick acts on the cached detail, and a confirmed removal ends in deleteSharePeopleSuccess,
 * which closes the screen.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.StatusBarUtils;
import com.us150804.youlife.app.widget.ItemTextNext;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.mine.di.component.DaggerHouseInfoTenantComponent;
import com.us150804.youlife.mine.di.module.HouseInfoTenantModule;
import com.us150804.youlife.mine.mvp.contract.HouseInfoTenantContract;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseDetail;
import com.us150804.youlife.mine.mvp.presenter.HouseInfoTenantPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * 租户房产信息
 */
@Route(path = "/mine/houseinfotenant")
public class HouseInfoTenantActivity extends USBaseActivity<HouseInfoTenantPresenter> implements HouseInfoTenantContract.View, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvVerify)
    TextView tvVerify;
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
    @BindView(R.id.itnIdentity)
    ItemTextNext itnIdentity;
    @BindView(R.id.itnRoom)
    ItemTextNext itnRoom;
    @BindView(R.id.itnDate)
    ItemTextNext itnDate;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.llContactCustomer)
    LinearLayout llContactCustomer;

    /**
     * Holds the last detail given to setHouseInfo and stays null until the first response arrives,
     * so every click branch that reads it returns early while it is null.
     */
    private MyHouseDetail myHouseDetail;

    /**
     * Route argument marked for ARouter Autowired injection; it is sent with the detail request
     * and with the removal request.
     */
    @Autowired
    int isNew;
    /**
     * Route argument naming the house; it is used only in the detail request.
     */
    @Autowired
    String houseId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_house_info_tenant;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a module that wraps this view, then
        // injects mPresenter; onRefresh and the removal dialog still check mPresenter for null.
        DaggerHouseInfoTenantComponent.builder()
                .appComponent(appComponent)
                .houseInfoTenantModule(new HouseInfoTenantModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("房产信息");
        // The label is set here, but whether the button shows is decided later in setHouseInfo.
        tvRight.setText("移除");
        tvRight.setOnClickListener(this);
        tvVerify.setOnClickListener(this);
        llFaceAuth.setOnClickListener(this);
        llFaceAR.setOnClickListener(this);
        llShakeOpen.setOnClickListener(this);
        llContactCustomer.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getMyHouseDetail(isNew, houseId);
        }
    }

    @Override
    public void setHouseInfo(MyHouseDetail myHouseDetail) {
        // A null response is ignored, so the previous detail and the views stay as they were.
        if (myHouseDetail == null) return;
        this.myHouseDetail = myHouseDetail;

        // realState 0 and 1 show a grey label, 2 hides it, and 3 shows a red label that
        // handleClick treats as the entry to the rejection reason; any other value leaves the
        // label unchanged.
        switch (myHouseDetail.getRealState()) {
            case 0:
                tvVerify.setVisibility(View.VISIBLE);
                tvVerify.setText("未认证");
                tvVerify.setTextColor(Color.parseColor("#9b9b9b"));
                break;
            case 1:
                tvVerify.setVisibility(View.VISIBLE);
                tvVerify.setText("审核中");
                tvVerify.setTextColor(Color.parseColor("#9b9b9b"));
                break;
            case 2:
                tvVerify.setVisibility(View.GONE);
                break;
            case 3:
                tvVerify.setVisibility(View.VISIBLE);
                tvVerify.setText("已驳回");
                tvVerify.setTextColor(Color.parseColor("#ab2121"));
                break;
            default:
                break;
        }
        tvName.setText(myHouseDetail.getCommunityname());
        tvBuilding.setText(myHouseDetail.getResiname());
        tvAddress.setText(myHouseDetail.getAddress());
        // isCertification 1 marks the face label selected, 2 shows it as pending, and every other
        // value shows it as not activated.
        switch (myHouseDetail.getIsCertification()) {
            case 1:
                tvFaceAuth.setSelected(true);
                tvFaceAuth.setText("已激活人脸实名认证");
                break;
            case 2:
                tvFaceAuth.setSelected(false);
                tvFaceAuth.setText("实名认证正在审核中");
                break;
            default:
                tvFaceAuth.setSelected(false);
                tvFaceAuth.setText("通行请激活实名认证");
                break;
        }
        // Both entries count as enabled when their code is 0, which matches the enabled message in
        // handleClick.
        llShakeOpen.setSelected(myHouseDetail.getShake() == 0);
        llFaceAR.setSelected(myHouseDetail.getAuthentication() == 0);
        // A room count below 1 shows an empty right text; a count of 3 is shown as "3室".
        if (myHouseDetail.getHouseroom() < 1) {
            itnRoom.setTextRight("");
        } else {
            itnRoom.setTextRight(String.format(Locale.CHINA, "%d室", myHouseDetail.getHouseroom()));
        }

        // Reset on every update: the status is shown and the remove button hidden, and only an
        // expired lease below makes the button visible again.
        tvStatus.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        // Type 4 is shown as long-term with no countdown; istenelt then selects which of the two
        // identity labels appears.
        if (myHouseDetail.getType() == 4) {
            itnIdentity.setTextRight(myHouseDetail.getIstenelt() == 1 ? "物业人员" : "家人");
            itnDate.setTextRight("长期");
            tvStatus.setText("长期");
        } else {
            itnIdentity.setTextRight("租户");
            itnDate.setTextRight(String.format("%s - %s", myHouseDetail.getRentbegindate(), myHouseDetail.getRentenddate()));
            try {
                // daysOfTwo counts both ends, so an end date equal to the system date gives 1 and
                // shows one day left. An end date one day earlier gives 0, which marks the lease
                // expired and lets the user remove it.
                long days = daysOfTwo(myHouseDetail.getSystemtime(), myHouseDetail.getRentenddate());
                if (days < 1) {
                    tvStatus.setText("已过期");
                    tvRight.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText(String.format(Locale.CHINA, "剩余%d天", days));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                tvStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void deleteSharePeopleSuccess() {
        ToastUtils.showShort("移除成功");
        // Closes this screen once the presenter reports that the removal succeeded.
        killMyself();
    }

    @Override
    public void onClick(View view) {
        // Logged at error level on every click, whether or not the click is later handled.
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // 跳转权限校验：校验未拦截时才处理点击
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // The click is handled when the view carries no tag, or when verifyJumpRight returns
        // false; a true result consumes the click.
        if (TextUtils.isEmpty(tag) || !JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            handleClick(view);
        }
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            //房产信息移除
            case R.id.tvRight:
                if (myHouseDetail == null) return;
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提示")
                        .setMessage("确认移除此房产信息？")
                        .setActionDivider(1, R.color.qmui_divider, 0, 0)
                        .addAction(0, "再想想", 2,
                                (dialog, index) ->
                                        dialog.dismiss())
                        .addAction(0, "确定", 0,
                                (dialog, index) -> {
                                    dialog.dismiss();
                                    if (mPresenter != null) {
                                        // Removal is keyed by the detail's powerid, not by
                                        // houseId.
                                        mPresenter.deleteMyHouseSharePeople(isNew, myHouseDetail.getPowerid());
                                    }
                                })
                        .create(R.style.DialogTheme2).show();
                break;
            //驳回原因
            case R.id.tvVerify:
                // The reason dialog opens only for realState 3 with a non-empty reason; any other
                // state does nothing on tap.
                if (myHouseDetail == null || myHouseDetail.getRealState() != 3 || TextUtils.isEmpty(myHouseDetail.getReject())) {
                    return;
                }
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("驳回原因")
                        .setMessage(myHouseDetail.getReject())
                        .setActionDivider(1, R.color.qmui_divider, 0, 0)
                        .addAction(0, "知道了", 0,
                                (dialog, index) ->
                                        dialog.dismiss())
                        .create(R.style.DialogTheme2).show();

                break;
            //联系客服
            case R.id.llContactCustomer:
                if (myHouseDetail == null) return;
                // Dials the phone number carried in the detail.
                PhoneUtils.dial(myHouseDetail.getPhone());
                break;
            //人脸认证
            case R.id.llFaceAuth:
                if (myHouseDetail == null) return;
                // Code 0 opens the certificate page and 1 only shows a notice. Any other code,
                // such as the pending value 2, opens the status page.
                switch (myHouseDetail.getIsCertification()) {
                    case 0:
                        ARouter.getInstance().build("/certification/certifictcardactivity").navigation();
                        break;
                    case 1:
                        new QMUIDialog.MessageDialogBuilder(this)
                                .setTitle("提示")
                                .setMessage("已激活人脸实名认证")
                                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                                .addAction(0, "知道了", 0, (dialog, index) -> dialog.dismiss())
                                .create(R.style.DialogTheme2).show();
                        break;
                    default:
                        ARouter.getInstance().build("/certification/certificationstateactivity").navigation();
                        break;
                }
                break;
            //摇一摇开门
            case R.id.llShakeOpen:
                if (myHouseDetail == null) return;
                // Shake codes 0, 1 and 2 map to messages; any other code leaves the message empty,
                // so no dialog appears.
                String message = "";
                switch (myHouseDetail.getShake()) {
                    case 0:
                        message = "功能已开启，欢迎使用";
                        break;
                    case 1:
                        message = "共享有效期已到期，请联系业主";
                        break;
                    case 2:
                        message = "房屋通行权限已到期，请联系物业";
                        break;
                    default:
                        break;
                }
                if (!TextUtils.isEmpty(message)) {
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setTitle("提示")
                            .setMessage(message)
                            .setActionDivider(1, R.color.qmui_divider, 0, 0)
                            .addAction(0, "知道了", 0, (dialog, index) -> dialog.dismiss())
                            .create(R.style.DialogTheme2).show();
                }
                break;
            //人脸识别开门
            case R.id.llFaceAR:
                if (myHouseDetail == null) return;
                // Code 1 means the AR face has not been recorded, so the dialog offers to open the
                // recording page; codes 0, 2 and 3 only show a notice.
                if (myHouseDetail.getAuthentication() == 1) {
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setTitle("提示")
                            .setMessage("此功能需要录入AR人脸")
                            .setActionDivider(1, R.color.qmui_divider, 0, 0)
                            .addAction(0, "取消", 2, (dialog, index) -> dialog.dismiss())
                            .addAction(0, "去录入", 0, (dialog, index) -> {
                                dialog.dismiss();
                                ARouter.getInstance().build("/certification/arfacedetection").navigation();
                            })
                            .create(R.style.DialogTheme2).show();
                } else {
                    String text = "";
                    switch (myHouseDetail.getAuthentication()) {
                        case 0:
                            text = "功能已开启，欢迎使用";
                            break;
                        case 2:
                            text = "共享有效期已到期，请联系业主";
                            break;
                        case 3:
                            text = "房屋通行权限已到期，请联系物业";
                            break;
                        default:
                            break;
                    }
                    if (!TextUtils.isEmpty(text)) {
                        new QMUIDialog.MessageDialogBuilder(this)
                                .setTitle("提示")
                                .setMessage(text)
                                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                                .addAction(0, "知道了", 0, (dialog, index) -> dialog.dismiss())
                                .create(R.style.DialogTheme2).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络不给力，请检查网络");
    }

    @Override
    public void onNetConnected(String netType) {
        // Reloading on reconnect refreshes data that may have failed to load while offline.
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Height is 40dp plus the status bar plus 124dp. For example, with a 60px status bar at
        // density 3 it is 120 + 60 + 372 = 552px. The padding below leaves a 40dp band for the
        // toolbar's content.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(40) + BarUtils.getStatusBarHeight() + SizeUtils.dp2px(124));
        toolbar.setLayoutParams(linearParams);
        toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, SizeUtils.dp2px(124));

        // Resets the status bar mode on every resume, so a mode changed by another screen is
        // undone when this one returns.
        StatusBarUtils.setStatusBarLightMode(this, false);

        // Refreshing on each resume shows changes made on the certification or face pages this
        // screen opens.
        onRefresh();
    }

    /**
     * Parses both dates with the pattern yyyy.MM.dd and takes the millisecond difference. Integer
     * division by 86,400,000 drops any partial day, and 1 is added so both ends count; dates three
     * days apart give 3 + 1 = 4.
     */
    private long daysOfTwo(String d1, String d2) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        Date date1 = sdf.parse(d1);
        Date date2 = sdf.parse(d2);
        return (date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24) + 1;
    }
}
