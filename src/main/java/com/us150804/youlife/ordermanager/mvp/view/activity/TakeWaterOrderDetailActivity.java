/*
 * Shows one take-water order, found by the orderUUid passed through the router, and lets the user
 * copy the order number or go on to take water. initView injects orderUUid before returning the
 * layout id; initData then closes the screen if it is empty, or asks the presenter for the order.
 * The presenter hands the order to setTakeWaterOrderDetail, which fills the rows and decides which
 * of them are visible. The take-water button opens the scan route unless the jump-right check on
 * the view's tag stops it.
 */
package com.us150804.youlife.ordermanager.mvp.view.activity;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.ItemTextNext;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.ordermanager.di.component.DaggerTakeWaterOrderDetailComponent;
import com.us150804.youlife.ordermanager.di.module.TakeWaterOrderDetailModule;
import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderDetailContract;
import com.us150804.youlife.ordermanager.mvp.model.entity.PayTypeEnum;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;
import com.us150804.youlife.ordermanager.mvp.presenter.TakeWaterOrderDetailPresenter;
import com.us150804.youlife.views.FgmtNavTitle;

import timber.log.Timber;

@Route(path = "/ordermanager/takewaterorderdetail")
public class TakeWaterOrderDetailActivity extends USBaseActivity<TakeWaterOrderDetailPresenter>
        implements TakeWaterOrderDetailContract.View, View.OnClickListener {
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tvOrderName)
    TextView tvOrderName;
    @BindView(R.id.tvOrderMoney)
    TextView tvOrderMoney;
    @BindView(R.id.itnOrderNum)
    ItemTextNext itnOrderNum;
    @BindView(R.id.itnOrderCommunityName)
    ItemTextNext itnOrderCommunityName;
    @BindView(R.id.itnOrderDeviceNum)
    ItemTextNext itnOrderDeviceNum;
    @BindView(R.id.itnOrderAddress)
    ItemTextNext itnOrderAddress;
    @BindView(R.id.itnOrderTakeAccount)
    ItemTextNext itnOrderTakeAccount;
    @BindView(R.id.itnOrderTakeTime)
    ItemTextNext itnOrderTakeTime;
    @BindView(R.id.itnOrderWaterAmount)
    ItemTextNext itnOrderWaterAmount;
    @BindView(R.id.itnOrderMoney)
    ItemTextNext itnOrderMoney;
    @BindView(R.id.itnOrderActivityName)
    ItemTextNext itnOrderActivityName;
    @BindView(R.id.itnOrderActivityDiscount)
    ItemTextNext itnOrderActivityDiscount;
    @BindView(R.id.itnOrderPayType)
    ItemTextNext itnOrderPayType;
    /**
     * Filled from the intent extra with the same key; empty or null makes initData close the
     * screen.
     */
    @Autowired
    String orderUUid;
    @BindView(R.id.tvTakeWater)
    TextView tvTakeWater;
    @BindView(R.id.llTakeWater)
    LinearLayout llTakeWater;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTakeWaterOrderDetailComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .takeWaterOrderDetailModule(new TakeWaterOrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Must run before initData, which reads orderUUid straight away.
        ARouter.getInstance().inject(this);
        return R.layout.ordermanager_activity_take_water_order_detail;//如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        // Without an order id there is nothing to load, so the screen closes before any request is
        // sent or listener attached.
        if(TextUtils.isEmpty(orderUUid)){
            killMyself();
            return;
        }
        if(mPresenter != null){
            mPresenter.getTakeWaterOrderDetail(orderUUid);
        }
        tvTakeWater.setOnClickListener(this);
        itnOrderNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies only a non-empty order number; returning false reports the long click as
                // not consumed.
                if(!TextUtils.isEmpty(itnOrderNum.getTextRight())){
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(itnOrderNum.getTextRight());
                    ToastUtils.showShort("已复制");
                }
                return false;
            }
        });
    }

    private void initTitle() {
        FgmtNavTitle fgmtNavTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("订单详情");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View mview) {
                killMyself();
            }

            @Override
            public void onRightBtnEvent(View mview) {

            }

            @Override
            public void onRightTxVEvent(View mview) {

            }
        });
    }

    @Override
    public void setTakeWaterOrderDetail(TakeWaterOrder order) {
        // The header reads name(price升/元), so device A at price 2 gives A(2升/元); the amount gets a
        // leading minus, so 5 shows as -5.
        tvOrderName.setText(String.format("%s(%s升/元)", order.getDeviceName(), order.getWaterPrice()));
        tvOrderMoney.setText(String.format("-%s", order.getAmount()));
        itnOrderNum.setTextRight(order.getMerOrderId());
        itnOrderCommunityName.setTextRight(order.getCommunityName());
        itnOrderDeviceNum.setTextRight(order.getDeviceNum());
        itnOrderAddress.setTextRight(order.getDeviceAddress());
        itnOrderTakeAccount.setTextRight(order.getWaterAccount());
        // No take time means the water is not taken yet: status and time rows are hidden, and the
        // take-water bar shows only when the logged-in phone equals the order's water account; a
        // taken order hides the bar and shows its time.
        if(TextUtils.isEmpty(order.getTakeWaterTime())){
            tvOrderStatus.setVisibility(View.GONE);
            itnOrderTakeTime.setVisibility(View.GONE);
            if(TextUtils.equals(LoginInfoManager.INSTANCE.getUser_phone(), order.getWaterAccount())){
                llTakeWater.setVisibility(View.VISIBLE);
            }else{
                llTakeWater.setVisibility(View.GONE);
            }
        }else{
            tvOrderStatus.setVisibility(View.VISIBLE);
            itnOrderTakeTime.setVisibility(View.VISIBLE);
            llTakeWater.setVisibility(View.GONE);
            itnOrderTakeTime.setTextRight(order.getTakeWaterTime());
        }
        // Units are appended as text, so a water amount of 10 and an amount of 5 read 10L and 5元.
        itnOrderWaterAmount.setTextRight(order.getWaterNum() + "L");
        itnOrderMoney.setTextRight(order.getAmount() + "元");
        // Both discount rows are hidden together when there is no discount id, and otherwise shown
        // together with its name and rate, e.g. 8 reads 8折.
        if(TextUtils.isEmpty(order.getDiscountUuid())){//无优惠活动
            itnOrderActivityName.setVisibility(View.GONE);
            itnOrderActivityDiscount.setVisibility(View.GONE);
        }else{//有优惠活动
            itnOrderActivityName.setVisibility(View.VISIBLE);
            itnOrderActivityDiscount.setVisibility(View.VISIBLE);
            itnOrderActivityName.setTextRight(order.getDiscountName());
            itnOrderActivityDiscount.setTextRight(order.getActivityDiscount() + "折");
        }
        // PayTypeEnum.getName turns the order's pay type into a name, and 支付 is appended.
        itnOrderPayType.setTextRight(PayTypeEnum.getName(order.getPayType()) + "支付");
    }

    @Override
    public void onClick(View v) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        //跳转权限校验
        String tag = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(tag) && JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), tag)) {
            return;
        }
        switch (v.getId()){
            case R.id.tvTakeWater:
                // Navigates to the /bluetoothwater/scan route with no extras.
                ARouter.getInstance()
                        .build("/bluetoothwater/scan")
                        .navigation();
                break;
        }
    }
}
